/*
 * Declares the one method through which a SplashFragment receives its injected members.
 */
package com.braverix.suggar.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
