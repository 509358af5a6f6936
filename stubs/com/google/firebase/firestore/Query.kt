// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firebaseGson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Stand-in for Firestore's Query: the documents directly in a collection that pass every filter,
 * in the order of their ids.
 */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(JsonObject) -> Boolean>
) {

    fun whereEqualTo(field: String, value: Any?) =
        where { it.get(field) == firebaseGson.toJsonTree(value) }

    fun whereArrayContains(field: String, value: Any) =
        where { (it.get(field) as? JsonArray)?.contains(firebaseGson.toJsonTree(value)) == true }

    private fun where(filter: (JsonObject) -> Boolean) = Query(firestore, path, filters + filter)

    fun get(): Task<QuerySnapshot> = synchronized(firestore) {
        // "$path0" is the first key after every "$path/..." one, as '0' follows '/'
        val documents = firestore.documents.subMap("$path/", "${path}0")
            .filter { (key, data) ->
                '/' !in key.substring(path.length + 1) && filters.all { it(data) }
            }
            .map { DocumentSnapshot(it.value.deepCopy()) }
        Tasks.forResult(QuerySnapshot(documents))
    }
}
