/*
 * Declares the one method that injects dependencies into a given MatchFragment.
 */
package com.braverix.suggar.presentation.match;

public interface MatchFragment_GeneratedInjector {
  void injectMatchFragment(MatchFragment fragment);
}
