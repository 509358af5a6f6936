/*
 * Supplies GetUsersWhoLikedMe objects to Dagger from an Authenticator provider and a
 * UserRepository provider, resolving both inside get and building the use case through
 * newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersWhoLikedMe_Factory implements Factory<GetUsersWhoLikedMe> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUsersWhoLikedMe_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUsersWhoLikedMe get() {
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; nothing is resolved until get is later called on the
   * result.
   */
  public static GetUsersWhoLikedMe_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUsersWhoLikedMe_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static GetUsersWhoLikedMe newInstance(Authenticator authenticator,
      UserRepository userRepository) {
    // Constructs directly from resolved values, with the same argument order that get uses.
    return new GetUsersWhoLikedMe(authenticator, userRepository);
  }
}
