/*
 * Supplies a FirebaseFirestore from ProviderModule's provideFireStore, which takes no inputs, so
 * one shared factory object serves every caller.
 */
package com.braverix.suggar.core.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideFireStoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFireStore();
  }

  public static ProviderModule_ProvideFireStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFireStore() {
    return Preconditions.checkNotNull(ProviderModule.INSTANCE.provideFireStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created on first access to InstanceHolder, and JVM class initialization makes that
   * happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ProviderModule_ProvideFireStoreFactory INSTANCE = new ProviderModule_ProvideFireStoreFactory();
  }
}
