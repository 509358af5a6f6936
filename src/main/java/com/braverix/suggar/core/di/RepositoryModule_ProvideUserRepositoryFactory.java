/*
 * Supplies a UserRepository that RepositoryModule builds from three inputs: a FirebaseFirestore, a
 * FirebaseDatabase and an Authenticator. The factory holds one provider per input and resolves all
 * three only when get() runs. It then passes them to provideUserRepository, which throws if the
 * module returns null.
 */
package com.braverix.suggar.core.di;

import com.braverix.suggar.domain.repository.UserRepository;
import com.braverix.suggar.domain.usecase.Authenticator;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseDatabase> databaseProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.firestoreProvider = firestoreProvider;
    this.databaseProvider = databaseProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are resolved in argument order: firestore, then database, then authenticator.
    // If one of them throws, the later ones are not called.
    return provideUserRepository(firestoreProvider.get(), databaseProvider.get(), authenticatorProvider.get());
  }

  /**
   * Builds a new factory on each call; the three providers must be given in the same order as the
   * constructor parameters.
   */
  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseDatabase> databaseProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(firestoreProvider, databaseProvider, authenticatorProvider);
  }

  public static UserRepository provideUserRepository(FirebaseFirestore firestore,
      FirebaseDatabase database, Authenticator authenticator) {
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.provideUserRepository(firestore, database, authenticator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
