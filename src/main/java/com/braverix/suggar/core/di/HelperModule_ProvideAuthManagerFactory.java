/*
 * Supplies an Authenticator to the dependency graph: each get() call pulls a Context from its
 * provider and passes it to HelperModule's provideAuthManager, and a null result is rejected.
 */
package com.braverix.suggar.core.di;

import android.content.Context;

import com.braverix.suggar.domain.usecase.Authenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideAuthManagerFactory implements Factory<Authenticator> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideAuthManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Authenticator get() {
    // The Context is fetched anew on every get(), and no Authenticator is cached here, so each
    // call asks the module again.
    return provideAuthManager(contextProvider.get());
  }

  public static HelperModule_ProvideAuthManagerFactory create(
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideAuthManagerFactory(contextProvider);
  }

  public static Authenticator provideAuthManager(Context context) {
    return Preconditions.checkNotNull(HelperModule.INSTANCE.provideAuthManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
