// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import java.util.TreeMap

/**
 * Stand-in for Cloud Firestore (no registry serves it and no Firebase server can be reached): an
 * in-memory document store for the running app. Each document is a JSON tree kept under its full
 * path, such as "users/<uid>/sent_likes/<uid>".
 */
class FirebaseFirestore private constructor() {

    internal val documents = TreeMap<String, JsonObject>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {

        @JvmStatic
        fun getInstance() =
            FirebaseApp.instance(FirebaseFirestore::class.java) { FirebaseFirestore() }

        /** The stand-in writes no log, so there is nothing to switch. */
        @JvmStatic
        fun setLoggingEnabled(loggingEnabled: Boolean) {
        }
    }
}
