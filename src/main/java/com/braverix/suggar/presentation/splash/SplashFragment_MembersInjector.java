/*
 * Fills the authenticator field of a SplashFragment from a Provider held since construction.
 * injectMembers resolves that Provider and hands the result to the static injectAuthenticator,
 * which can also be called directly with an Authenticator already in hand.
 */
package com.braverix.suggar.presentation.splash;

import com.braverix.suggar.domain.usecase.Authenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<Authenticator> authenticatorProvider;

  public SplashFragment_MembersInjector(Provider<Authenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<Authenticator> authenticatorProvider) {
    return new SplashFragment_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The Provider is asked for a value on every call, so whether fragments share one
    // Authenticator depends on how that binding is scoped.
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectAuthenticator(SplashFragment instance, Authenticator authenticator) {
    // Writes the field directly, so authenticator must be visible from this package.
    instance.authenticator = authenticator;
  }
}
