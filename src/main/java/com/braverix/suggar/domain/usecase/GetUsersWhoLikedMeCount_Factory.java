/*
 * Supplies GetUsersWhoLikedMeCount objects to Dagger. It holds providers for an Authenticator and
 * a UserRepository, and each get call resolves both and passes them to newInstance, which runs the
 * constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersWhoLikedMeCount_Factory implements Factory<GetUsersWhoLikedMeCount> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUsersWhoLikedMeCount_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUsersWhoLikedMeCount get() {
    // If either provider throws, no GetUsersWhoLikedMeCount is built; the authenticator is
    // resolved first, so a repository failure happens after it has already been obtained.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static GetUsersWhoLikedMeCount_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUsersWhoLikedMeCount_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static GetUsersWhoLikedMeCount newInstance(Authenticator authenticator,
      UserRepository userRepository) {
    return new GetUsersWhoLikedMeCount(authenticator, userRepository);
  }
}
