/*
 * Supplies a PrefsHelper by calling HelperModule's providePrefs with a Context from the held
 * provider, and checks that the module's result is not null.
 */
package com.braverix.suggar.core.di;

import android.content.Context;

import com.braverix.suggar.core.platform.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidePrefsFactory implements Factory<PrefsHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvidePrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelper get() {
    return providePrefs(contextProvider.get());
  }

  public static HelperModule_ProvidePrefsFactory create(Provider<Context> contextProvider) {
    return new HelperModule_ProvidePrefsFactory(contextProvider);
  }

  /**
   * Can be called directly with a ready Context, bypassing the provider; get() delegates here, so
   * both paths share the same non-null check.
   */
  public static PrefsHelper providePrefs(Context context) {
    return Preconditions.checkNotNull(HelperModule.INSTANCE.providePrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
