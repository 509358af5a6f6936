/*
 * Supplies GetStoreSubscriptions objects to Dagger; its single dependency, a PlayStoreManager, is
 * resolved from the held provider when get runs and passed to newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.PlayStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoreSubscriptions_Factory implements Factory<GetStoreSubscriptions> {
  private final Provider<PlayStoreManager> playStoreManagerProvider;

  public GetStoreSubscriptions_Factory(Provider<PlayStoreManager> playStoreManagerProvider) {
    this.playStoreManagerProvider = playStoreManagerProvider;
  }

  @Override
  public GetStoreSubscriptions get() {
    // Resolving here rather than in the constructor delays any work the PlayStoreManager provider
    // does until a use case is actually requested.
    return newInstance(playStoreManagerProvider.get());
  }

  public static GetStoreSubscriptions_Factory create(
      Provider<PlayStoreManager> playStoreManagerProvider) {
    return new GetStoreSubscriptions_Factory(playStoreManagerProvider);
  }

  public static GetStoreSubscriptions newInstance(PlayStoreManager playStoreManager) {
    return new GetStoreSubscriptions(playStoreManager);
  }
}
