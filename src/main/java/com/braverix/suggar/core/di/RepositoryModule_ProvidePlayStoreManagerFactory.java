/*
 * Supplies a PlayStoreManager from RepositoryModule using a Context. The factory stores only the
 * Context provider; every get() resolves it, asks the module for a PlayStoreManager and rejects
 * null.
 */
package com.braverix.suggar.core.di;

import android.content.Context;

import com.braverix.suggar.domain.repository.PlayStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePlayStoreManagerFactory implements Factory<PlayStoreManager> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidePlayStoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreManager get() {
    return providePlayStoreManager(contextProvider.get());
  }

  public static RepositoryModule_ProvidePlayStoreManagerFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidePlayStoreManagerFactory(contextProvider);
  }

  /**
   * Shared by get() and by any direct caller that holds a Context; a null module result throws
   * NullPointerException with the message below.
   */
  public static PlayStoreManager providePlayStoreManager(Context context) {
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.providePlayStoreManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
