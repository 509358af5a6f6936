/*
 * A component implementing this interface supplies dependencies to a ProfileSalaryFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileSalaryFragment_GeneratedInjector {
  void injectProfileSalaryFragment(ProfileSalaryFragment profileSalaryFragment);
}
