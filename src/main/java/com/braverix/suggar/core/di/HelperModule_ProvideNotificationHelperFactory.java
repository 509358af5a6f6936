/*
 * Supplies a NotificationHelper that HelperModule builds from a Context. The constructor only
 * stores the provider and get() resolves the Context at call time, so the factory can be created
 * before any Context is resolved.
 */
package com.braverix.suggar.core.di;

import android.content.Context;

import com.braverix.suggar.core.platform.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideNotificationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return provideNotificationHelper(contextProvider.get());
  }

  /**
   * Wraps the given provider in a new factory on each call. Unlike the argument-free factories, it
   * keeps no shared instance.
   */
  public static HelperModule_ProvideNotificationHelperFactory create(
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideNotificationHelperFactory(contextProvider);
  }

  public static NotificationHelper provideNotificationHelper(Context context) {
    return Preconditions.checkNotNull(HelperModule.INSTANCE.provideNotificationHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
