/*
 * A component implementing this interface supplies dependencies to a RegisterProfileFragment.
 */
package com.braverix.suggar.presentation.signup;

public interface RegisterProfileFragment_GeneratedInjector {
  void injectRegisterProfileFragment(RegisterProfileFragment registerProfileFragment);
}
