/*
 * Declares the one method through which a VerifyFragment receives its injected members.
 */
package com.braverix.suggar.presentation.verify;

public interface VerifyFragment_GeneratedInjector {
  void injectVerifyFragment(VerifyFragment verifyFragment);
}
