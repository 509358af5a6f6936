/*
 * Supplies ProfileMenuViewModel_AssistedFactory instances to the dependency graph. It holds the
 * authenticator and sign-out Providers and hands those Providers, unresolved, to each new factory.
 * The use cases are therefore only obtained later, inside the factory's create method.
 */
package com.braverix.suggar.presentation.profile;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.UserSignOut;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMenuViewModel_AssistedFactory_Factory implements Factory<ProfileMenuViewModel_AssistedFactory> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserSignOut> userSignOutProvider;

  public ProfileMenuViewModel_AssistedFactory_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserSignOut> userSignOutProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userSignOutProvider = userSignOutProvider;
  }

  /**
   * Returns a new factory on every call through newInstance; no instance is cached.
   */
  @Override
  public ProfileMenuViewModel_AssistedFactory get() {
    return newInstance(authenticatorProvider, userSignOutProvider);
  }

  public static ProfileMenuViewModel_AssistedFactory_Factory create(
      Provider<Authenticator> authenticatorProvider, Provider<UserSignOut> userSignOutProvider) {
    return new ProfileMenuViewModel_AssistedFactory_Factory(authenticatorProvider, userSignOutProvider);
  }

  /**
   * Builds the factory directly from the two Providers, in constructor order, without an instance
   * of this class.
   */
  public static ProfileMenuViewModel_AssistedFactory newInstance(
      Provider<Authenticator> authenticatorProvider, Provider<UserSignOut> userSignOutProvider) {
    return new ProfileMenuViewModel_AssistedFactory(authenticatorProvider, userSignOutProvider);
  }
}
