/*
 * Supplies GetUserPurchases objects to Dagger by resolving a PlayStoreManager from the held
 * provider at each get call and passing it to newInstance for construction.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.PlayStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserPurchases_Factory implements Factory<GetUserPurchases> {
  private final Provider<PlayStoreManager> playStoreManagerProvider;

  public GetUserPurchases_Factory(Provider<PlayStoreManager> playStoreManagerProvider) {
    this.playStoreManagerProvider = playStoreManagerProvider;
  }

  @Override
  public GetUserPurchases get() {
    return newInstance(playStoreManagerProvider.get());
  }

  public static GetUserPurchases_Factory create(
      Provider<PlayStoreManager> playStoreManagerProvider) {
    return new GetUserPurchases_Factory(playStoreManagerProvider);
  }

  /**
   * Builds the use case from a PlayStoreManager already in hand, bypassing the provider entirely.
   */
  public static GetUserPurchases newInstance(PlayStoreManager playStoreManager) {
    return new GetUserPurchases(playStoreManager);
  }
}
