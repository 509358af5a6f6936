package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserSignOut objects to Dagger. It holds an Authenticator provider and a UserRepository
 * provider, and each get() resolves both and passes them through newInstance to the UserSignOut
 * constructor.
 */
public final class UserSignOut_Factory implements Factory<UserSignOut> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserSignOut_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserSignOut get() {
    // Authenticator first, then UserRepository, as the UserSignOut constructor expects. Each call
    // builds a new UserSignOut.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static UserSignOut_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserSignOut_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static UserSignOut newInstance(Authenticator authenticator, UserRepository userRepository) {
    return new UserSignOut(authenticator, userRepository);
  }
}
