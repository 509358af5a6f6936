/*
 * Supplies UpdateFcmToken objects to Dagger from an Authenticator provider and a UserRepository
 * provider. Nothing is resolved until get() runs; get() then resolves both and passes them through
 * newInstance to the UpdateFcmToken constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFcmToken_Factory implements Factory<UpdateFcmToken> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateFcmToken_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateFcmToken get() {
    // Each call resolves both providers again and returns a new UpdateFcmToken, authenticator
    // first.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateFcmToken_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateFcmToken_Factory(authenticatorProvider, userRepositoryProvider);
  }

  public static UpdateFcmToken newInstance(Authenticator authenticator,
      UserRepository userRepository) {
    return new UpdateFcmToken(authenticator, userRepository);
  }
}
