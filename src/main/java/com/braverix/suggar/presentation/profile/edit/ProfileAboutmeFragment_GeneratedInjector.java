/*
 * A component implementing this interface supplies dependencies to a ProfileAboutmeFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileAboutmeFragment_GeneratedInjector {
  void injectProfileAboutmeFragment(ProfileAboutmeFragment profileAboutmeFragment);
}
