/*
 * Supplies ChatFirebaseImpl objects to Dagger: the factory holds a FirebaseDatabase provider, and
 * each get call resolves it and hands the value to newInstance, which runs the constructor.
 */
package com.braverix.suggar.data.source;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFirebaseImpl_Factory implements Factory<ChatFirebaseImpl> {
  private final Provider<FirebaseDatabase> databaseProvider;

  public ChatFirebaseImpl_Factory(Provider<FirebaseDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatFirebaseImpl get() {
    // The database is fetched at each call, not when the factory is built, so the provider's own
    // scoping decides whether it is shared.
    return newInstance(databaseProvider.get());
  }

  public static ChatFirebaseImpl_Factory create(Provider<FirebaseDatabase> databaseProvider) {
    return new ChatFirebaseImpl_Factory(databaseProvider);
  }

  public static ChatFirebaseImpl newInstance(FirebaseDatabase database) {
    return new ChatFirebaseImpl(database);
  }
}
