/*
 * Supplies PlayStoreManagerImpl objects to Dagger, resolving an Android Context from the held
 * provider at each get call and passing it to newInstance for construction.
 */
package com.braverix.suggar.data.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreManagerImpl_Factory implements Factory<PlayStoreManagerImpl> {
  private final Provider<Context> contextProvider;

  public PlayStoreManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PlayStoreManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PlayStoreManagerImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the object directly without going through a
   * provider.
   */
  public static PlayStoreManagerImpl newInstance(Context context) {
    return new PlayStoreManagerImpl(context);
  }
}
