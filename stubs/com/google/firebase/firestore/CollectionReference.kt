// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

/**
 * Stand-in for Firestore's CollectionReference: a query over every document of its collection
 * that also names its documents; a document path may run through subcollections ("a/sub/b").
 */
class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}
