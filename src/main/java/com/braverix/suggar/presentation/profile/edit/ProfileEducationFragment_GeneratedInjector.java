/*
 * A component implementing this interface supplies dependencies to a ProfileEducationFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileEducationFragment_GeneratedInjector {
  void injectProfileEducationFragment(ProfileEducationFragment profileEducationFragment);
}
