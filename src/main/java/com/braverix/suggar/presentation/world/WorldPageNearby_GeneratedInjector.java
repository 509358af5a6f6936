/*
 * Declares the one method through which a WorldPageNearby receives its injected members.
 */
package com.braverix.suggar.presentation.world;

public interface WorldPageNearby_GeneratedInjector {
  void injectWorldPageNearby(WorldPageNearby worldPageNearby);
}
