/*
 * A component implementing this interface supplies dependencies to a RegisterInterestsFragment.
 */
package com.braverix.suggar.presentation.signup;

public interface RegisterInterestsFragment_GeneratedInjector {
  void injectRegisterInterestsFragment(RegisterInterestsFragment registerInterestsFragment);
}
