/*
 * Supplies PurchaseSubscription objects to Dagger from an Authenticator, a UserRepository and a
 * PlayStoreManager. The three providers are stored as given and resolved only inside get, which
 * passes the values to newInstance in constructor order.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.PlayStoreManager;
import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSubscription_Factory implements Factory<PurchaseSubscription> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlayStoreManager> playStoreManagerProvider;

  public PurchaseSubscription_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlayStoreManager> playStoreManagerProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.playStoreManagerProvider = playStoreManagerProvider;
  }

  @Override
  public PurchaseSubscription get() {
    // Providers are queried in argument order: authenticator, repository, store manager. An
    // exception from any of them aborts construction and leaves no partial object.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get(), playStoreManagerProvider.get());
  }

  public static PurchaseSubscription_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlayStoreManager> playStoreManagerProvider) {
    return new PurchaseSubscription_Factory(authenticatorProvider, userRepositoryProvider, playStoreManagerProvider);
  }

  /**
   * All three parameter types differ, so a mismatch with the constructor's order would fail to
   * compile rather than swap values.
   */
  public static PurchaseSubscription newInstance(Authenticator authenticator,
      UserRepository userRepository, PlayStoreManager playStoreManager) {
    return new PurchaseSubscription(authenticator, userRepository, playStoreManager);
  }
}
