// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.firebaseGson

/**
 * Stand-in for Realtime Database's DatabaseReference: one node of the in-memory tree, written as
 * the JSON tree of the value given.
 */
class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) :
    Query(database, path) {

    fun child(pathString: String) =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /**
     * Firebase builds push keys from the time and randomness; here they come from a counter.
     */
    fun push() = child(database.pushKey())

    fun setValue(value: Any?): Task<Void> =
        database.write(path, value?.let { firebaseGson.toJsonTree(it) })

    fun removeValue(): Task<Void> = database.write(path, null)

    fun onDisconnect() = OnDisconnect()
}
