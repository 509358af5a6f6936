/*
 * A component implementing this interface supplies dependencies to a ProfileLanguagesFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileLanguagesFragment_GeneratedInjector {
  void injectProfileLanguagesFragment(ProfileLanguagesFragment profileLanguagesFragment);
}
