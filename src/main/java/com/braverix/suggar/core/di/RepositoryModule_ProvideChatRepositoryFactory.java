/*
 * Supplies a ChatRepository by resolving a FirebaseDatabase from its provider and passing it to
 * RepositoryModule's provideChatRepository. The database is looked up only when get() runs, so the
 * repository is built with whatever the graph binds for FirebaseDatabase at that moment.
 */
package com.braverix.suggar.core.di;

import com.braverix.suggar.domain.repository.ChatRepository;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final Provider<FirebaseDatabase> databaseProvider;

  public RepositoryModule_ProvideChatRepositoryFactory(
      Provider<FirebaseDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatRepository get() {
    return provideChatRepository(databaseProvider.get());
  }

  public static RepositoryModule_ProvideChatRepositoryFactory create(
      Provider<FirebaseDatabase> databaseProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(databaseProvider);
  }

  public static ChatRepository provideChatRepository(FirebaseDatabase database) {
    // A null from the module becomes a NullPointerException here, instead of surfacing later
    // wherever the repository is used.
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.provideChatRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
