/*
 * A component implementing this interface supplies dependencies to a ProfileHairFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileHairFragment_GeneratedInjector {
  void injectProfileHairFragment(ProfileHairFragment profileHairFragment);
}
