/*
 * Declares the one method that injects dependencies into a given HomeFlowFragment.
 */
package com.braverix.suggar.presentation.home;

public interface HomeFlowFragment_GeneratedInjector {
  void injectHomeFlowFragment(HomeFlowFragment fragment);
}
