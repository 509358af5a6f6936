/*
 * A component implementing this interface supplies dependencies to a ProfileOccupationFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileOccupationFragment_GeneratedInjector {
  void injectProfileOccupationFragment(ProfileOccupationFragment profileOccupationFragment);
}
