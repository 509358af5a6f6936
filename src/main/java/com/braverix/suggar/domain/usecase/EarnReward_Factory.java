/*
 * Supplies EarnReward objects to Dagger. It holds providers for an Authenticator and a
 * UserRepository, resolves both only when get is called, and then constructs through newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarnReward_Factory implements Factory<EarnReward> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EarnReward_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EarnReward get() {
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static EarnReward_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EarnReward_Factory(authenticatorProvider, userRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers: a caller already holding both values gets the
   * same kind of object that get would build.
   */
  public static EarnReward newInstance(Authenticator authenticator, UserRepository userRepository) {
    return new EarnReward(authenticator, userRepository);
  }
}
