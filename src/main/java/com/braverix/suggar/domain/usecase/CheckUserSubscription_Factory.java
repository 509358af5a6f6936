/*
 * Supplies CheckUserSubscription objects to Dagger from an Authenticator, a UserRepository and a
 * PlayStoreManager. create or the constructor stores the three providers without resolving them;
 * get resolves each in turn and forwards them to newInstance, which calls the constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.PlayStoreManager;
import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserSubscription_Factory implements Factory<CheckUserSubscription> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlayStoreManager> playStoreManagerProvider;

  /**
   * Nothing is resolved here, so building the factory has no effect on the three dependencies.
   */
  public CheckUserSubscription_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlayStoreManager> playStoreManagerProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.playStoreManagerProvider = playStoreManagerProvider;
  }

  @Override
  public CheckUserSubscription get() {
    // Resolution order is authenticator, user repository, store manager, following Java's
    // left-to-right argument evaluation.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get(), playStoreManagerProvider.get());
  }

  public static CheckUserSubscription_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlayStoreManager> playStoreManagerProvider) {
    return new CheckUserSubscription_Factory(authenticatorProvider, userRepositoryProvider, playStoreManagerProvider);
  }

  public static CheckUserSubscription newInstance(Authenticator authenticator,
      UserRepository userRepository, PlayStoreManager playStoreManager) {
    return new CheckUserSubscription(authenticator, userRepository, playStoreManager);
  }
}
