/*
 * A component implementing this interface supplies dependencies to a RegisterProfileEditFragment.
 */
package com.braverix.suggar.presentation.signup;

public interface RegisterProfileEditFragment_GeneratedInjector {
  void injectRegisterProfileEditFragment(
      RegisterProfileEditFragment registerProfileEditFragment);
}
