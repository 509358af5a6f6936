/*
 * Supplies SetOnline objects to Dagger. It holds an Authenticator provider and a UserRepository
 * provider, and on each get() it resolves both and passes them through newInstance to the
 * SetOnline constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOnline_Factory implements Factory<SetOnline> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SetOnline_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetOnline get() {
    // The Authenticator is resolved before the UserRepository, matching the order of the SetOnline
    // constructor's parameters. Every call returns a new SetOnline.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static SetOnline_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SetOnline_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static SetOnline newInstance(Authenticator authenticator, UserRepository userRepository) {
    return new SetOnline(authenticator, userRepository);
  }
}
