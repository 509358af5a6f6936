/*
 * Declares the one method through which a WorldPagePremium receives its injected members.
 */
package com.braverix.suggar.presentation.world;

public interface WorldPagePremium_GeneratedInjector {
  void injectWorldPagePremium(WorldPagePremium worldPagePremium);
}
