/*
 * Supplies a FileHelper: get() reads a Context from the injected provider and hands it to
 * HelperModule's provideFileHelper, whose result must be non-null.
 */
package com.braverix.suggar.core.di;

import android.content.Context;

import com.braverix.suggar.core.platform.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideFileHelperFactory implements Factory<FileHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideFileHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    return provideFileHelper(contextProvider.get());
  }

  public static HelperModule_ProvideFileHelperFactory create(Provider<Context> contextProvider) {
    return new HelperModule_ProvideFileHelperFactory(contextProvider);
  }

  public static FileHelper provideFileHelper(Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below, so callers of get() never receive null.
    return Preconditions.checkNotNull(HelperModule.INSTANCE.provideFileHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
