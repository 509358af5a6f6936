/*
 * Supplies a FirebaseDatabase from ProviderModule's provideFirebaseDb. get() calls it every time,
 * so whether callers share one database object is up to the module, not this factory.
 */
package com.braverix.suggar.core.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideFirebaseDbFactory implements Factory<FirebaseDatabase> {
  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDb();
  }

  public static ProviderModule_ProvideFirebaseDbFactory create() {
    // Returns the same lazily built factory on every call rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDatabase provideFirebaseDb() {
    return Preconditions.checkNotNull(ProviderModule.INSTANCE.provideFirebaseDb(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ProviderModule_ProvideFirebaseDbFactory INSTANCE = new ProviderModule_ProvideFirebaseDbFactory();
  }
}
