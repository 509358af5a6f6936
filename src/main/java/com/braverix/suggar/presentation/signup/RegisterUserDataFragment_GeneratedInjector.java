/*
 * A component implementing this interface supplies dependencies to a RegisterUserDataFragment.
 */
package com.braverix.suggar.presentation.signup;

public interface RegisterUserDataFragment_GeneratedInjector {
  void injectRegisterUserDataFragment(RegisterUserDataFragment registerUserDataFragment);
}
