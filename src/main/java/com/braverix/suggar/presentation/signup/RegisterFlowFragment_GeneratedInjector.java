/*
 * A component implementing this interface supplies dependencies to a RegisterFlowFragment.
 */
package com.braverix.suggar.presentation.signup;

public interface RegisterFlowFragment_GeneratedInjector {
  void injectRegisterFlowFragment(RegisterFlowFragment registerFlowFragment);
}
