/*
 * Declares the one method through which a WorldFragment receives its injected members.
 */
package com.braverix.suggar.presentation.world;

public interface WorldFragment_GeneratedInjector {
  void injectWorldFragment(WorldFragment worldFragment);
}
