/*
 * Supplies GetUsersForMatch objects to Dagger, resolving an Authenticator and a UserRepository
 * from held providers each time get runs and constructing through newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersForMatch_Factory implements Factory<GetUsersForMatch> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers without calling them, so creating the factory triggers no construction of
   * its dependencies.
   */
  public GetUsersForMatch_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUsersForMatch get() {
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static GetUsersForMatch_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUsersForMatch_Factory(authenticatorProvider, userRepositoryProvider);
  }

  /**
   * Argument order mirrors the GetUsersForMatch constructor: authenticator first, then repository.
   */
  public static GetUsersForMatch newInstance(Authenticator authenticator,
      UserRepository userRepository) {
    return new GetUsersForMatch(authenticator, userRepository);
  }
}
