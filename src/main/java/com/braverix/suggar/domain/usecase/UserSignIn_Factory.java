/*
 * Supplies UserSignIn objects to Dagger from a UserRepository provider and an Authenticator
 * provider. On each get(), both are resolved and passed through newInstance to the UserSignIn
 * constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignIn_Factory implements Factory<UserSignIn> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public UserSignIn_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public UserSignIn get() {
    // The UserRepository is resolved before the Authenticator, which reverses the order used by
    // the sign-out and online factories. Keep this order in line with the UserSignIn constructor.
    return newInstance(userRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static UserSignIn_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new UserSignIn_Factory(userRepositoryProvider, authenticatorProvider);
  }

  public static UserSignIn newInstance(UserRepository userRepository, Authenticator authenticator) {
    return new UserSignIn(userRepository, authenticator);
  }
}
