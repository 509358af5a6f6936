/*
 * Declares the one method that injects dependencies into a given ProfileFragment.
 */
package com.braverix.suggar.presentation.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
