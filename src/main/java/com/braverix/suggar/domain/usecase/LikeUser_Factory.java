/*
 * Supplies LikeUser objects to Dagger. It holds providers for an Authenticator and a
 * UserRepository and resolves both only when get is called.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeUser_Factory implements Factory<LikeUser> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LikeUser_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LikeUser get() {
    // Each call yields a new LikeUser built through newInstance; the authenticator is obtained
    // before the repository because Java evaluates arguments left to right.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static LikeUser_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LikeUser_Factory(authenticatorProvider, userRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static LikeUser newInstance(Authenticator authenticator, UserRepository userRepository) {
    return new LikeUser(authenticator, userRepository);
  }
}
