/*
 * Declares the one method that injects dependencies into a given ProfileMenuFragment.
 */
package com.braverix.suggar.presentation.profile;

public interface ProfileMenuFragment_GeneratedInjector {
  void injectProfileMenuFragment(ProfileMenuFragment fragment);
}
