/*
 * Declares the one method through which a MatchedFragment receives its injected dependencies.
 */
package com.braverix.suggar.presentation.chatlist.matched;

public interface MatchedFragment_GeneratedInjector {
  void injectMatchedFragment(MatchedFragment unsafeCasted);
}
