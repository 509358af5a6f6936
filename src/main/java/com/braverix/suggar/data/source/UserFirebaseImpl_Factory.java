/*
 * Supplies UserFirebaseImpl objects to Dagger from three providers: Firestore, the realtime
 * database and an Authenticator. The constructor only stores the providers; each get call resolves
 * all three and passes them to newInstance in constructor order.
 */
package com.braverix.suggar.data.source;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFirebaseImpl_Factory implements Factory<UserFirebaseImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public UserFirebaseImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.firestoreProvider = firestoreProvider;
    this.databaseProvider = databaseProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public UserFirebaseImpl get() {
    // Arguments are evaluated left to right, so the Firestore provider is queried first, then the
    // database, then the Authenticator; an exception from any one stops construction.
    return newInstance(firestoreProvider.get(), databaseProvider.get(), authenticatorProvider.get());
  }

  public static UserFirebaseImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new UserFirebaseImpl_Factory(firestoreProvider, databaseProvider, authenticatorProvider);
  }

  /**
   * Parameter order must match the UserFirebaseImpl constructor.
   */
  public static UserFirebaseImpl newInstance(FirebaseFirestore firestore,
      FirebaseDatabase database, Authenticator authenticator) {
    return new UserFirebaseImpl(firestore, database, authenticator);
  }
}
