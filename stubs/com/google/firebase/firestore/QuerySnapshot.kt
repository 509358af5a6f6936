// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

/** Stand-in for Firestore's QuerySnapshot: the documents a query found. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
