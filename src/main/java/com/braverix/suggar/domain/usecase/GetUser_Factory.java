/*
 * Supplies GetUser objects to Dagger from an Authenticator provider and a UserRepository provider.
 * The providers are stored untouched and resolved only inside get, which forwards both values to
 * newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUser_Factory implements Factory<GetUser> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUser_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Yields a new GetUser on every call; sharing of the Authenticator or repository across calls
    // depends on how their providers are scoped.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static GetUser_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUser_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static GetUser newInstance(Authenticator authenticator, UserRepository userRepository) {
    return new GetUser(authenticator, userRepository);
  }
}
