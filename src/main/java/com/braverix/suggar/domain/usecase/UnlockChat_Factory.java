/*
 * Supplies UnlockChat objects to Dagger. It keeps an Authenticator provider and a UserRepository
 * provider, and on each get() it resolves both and passes them through newInstance to the
 * UnlockChat constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockChat_Factory implements Factory<UnlockChat> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UnlockChat_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UnlockChat get() {
    // Authenticator comes first, then UserRepository, as in the UnlockChat constructor. Each call
    // creates a separate UnlockChat.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static UnlockChat_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UnlockChat_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static UnlockChat newInstance(Authenticator authenticator, UserRepository userRepository) {
    return new UnlockChat(authenticator, userRepository);
  }
}
