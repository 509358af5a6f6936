/*
 * Declares the one method that injects dependencies into a given LoginFragment.
 */
package com.braverix.suggar.presentation.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment fragment);
}
