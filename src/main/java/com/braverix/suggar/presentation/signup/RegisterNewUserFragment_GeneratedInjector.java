/*
 * A component implementing this interface supplies dependencies to a RegisterNewUserFragment.
 */
package com.braverix.suggar.presentation.signup;

public interface RegisterNewUserFragment_GeneratedInjector {
  void injectRegisterNewUserFragment(RegisterNewUserFragment registerNewUserFragment);
}
