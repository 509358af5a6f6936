/*
 * Supplies a PrefsHelper by calling its constructor with a Context taken from the provider on each
 * get(), without going through any module.
 */
package com.braverix.suggar.core.platform;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsHelper_Factory implements Factory<PrefsHelper> {
  private final Provider<Context> contextProvider;

  public PrefsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PrefsHelper_Factory create(Provider<Context> contextProvider) {
    return new PrefsHelper_Factory(contextProvider);
  }

  public static PrefsHelper newInstance(Context context) {
    // A constructor never yields null, so unlike the module factories this one needs no
    // checkNotNull.
    return new PrefsHelper(context);
  }
}
