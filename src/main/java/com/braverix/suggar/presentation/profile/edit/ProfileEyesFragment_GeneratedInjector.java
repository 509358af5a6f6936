/*
 * A component implementing this interface supplies dependencies to a ProfileEyesFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileEyesFragment_GeneratedInjector {
  void injectProfileEyesFragment(ProfileEyesFragment profileEyesFragment);
}
