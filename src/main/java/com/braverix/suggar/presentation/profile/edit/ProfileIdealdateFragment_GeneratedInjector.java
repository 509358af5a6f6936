/*
 * A component implementing this interface supplies dependencies to a ProfileIdealdateFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileIdealdateFragment_GeneratedInjector {
  void injectProfileIdealdateFragment(ProfileIdealdateFragment profileIdealdateFragment);
}
