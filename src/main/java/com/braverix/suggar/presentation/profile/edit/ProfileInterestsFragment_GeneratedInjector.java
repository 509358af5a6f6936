/*
 * A component implementing this interface supplies dependencies to a ProfileInterestsFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileInterestsFragment_GeneratedInjector {
  void injectProfileInterestsFragment(ProfileInterestsFragment profileInterestsFragment);
}
