/*
 * Supplies DislikeUser objects to Dagger from an Authenticator provider and a UserRepository
 * provider. Each get call resolves both and passes them to newInstance, which calls the
 * constructor with the same argument order.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DislikeUser_Factory implements Factory<DislikeUser> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DislikeUser_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DislikeUser get() {
    // A fresh DislikeUser is built per call; whether the two dependencies are shared between
    // instances is decided by their own providers.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static DislikeUser_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DislikeUser_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static DislikeUser newInstance(Authenticator authenticator,
      UserRepository userRepository) {
    return new DislikeUser(authenticator, userRepository);
  }
}
