/*
 * Supplies GetListChats objects to Dagger by resolving an Authenticator and a UserRepository from
 * held providers at each get call and passing them to newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListChats_Factory implements Factory<GetListChats> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetListChats_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetListChats get() {
    // Each call builds a new GetListChats; the Authenticator provider is queried before the
    // repository provider, per Java's left-to-right argument evaluation.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static GetListChats_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetListChats_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static GetListChats newInstance(Authenticator authenticator,
      UserRepository userRepository) {
    return new GetListChats(authenticator, userRepository);
  }
}
