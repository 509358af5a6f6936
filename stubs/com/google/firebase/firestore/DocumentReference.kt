// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Backend
import com.google.firebase.firebaseGson
import java.util.Date

/**
 * Stand-in for Firestore's DocumentReference: reads, writes and updates one document of the
 * in-memory store. A null @ServerTimestamp field is set to the time of the write, and an update of
 * a document that does not exist fails, as on the server.
 */
class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = synchronized(firestore) {
        Tasks.forResult(DocumentSnapshot(firestore.documents[path]?.deepCopy()))
    }

    fun set(data: Any): Task<Void> = synchronized(firestore) {
        val document = firebaseGson.toJsonTree(data).asJsonObject
        data.javaClass.declaredFields.filter { it.isAnnotationPresent(ServerTimestamp::class.java) }
            .forEach { field ->
                field.isAccessible = true
                if (field.get(data) == null) {
                    document.add(field.name, firebaseGson.toJsonTree(Date()))
                }
            }
        firestore.documents[path] = document
        Backend.documentWritten(firestore, path)
        Tasks.forResult(null)
    }

    fun update(data: Map<String, Any?>): Task<Void> = synchronized(firestore) {
        val document = firestore.documents[path]
            ?: return@synchronized Tasks.forException(IllegalStateException("No document at $path"))
        // Firebase reads a dotted name such as "a.b" as a nested field; here it becomes one
        // top-level key.
        data.forEach { (field, value) -> document.add(field, firebaseGson.toJsonTree(value)) }
        Tasks.forResult(null)
    }

    /**
     * Firebase also accepts a FieldPath as a key here; this stub casts every key to String.
     */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        update(mapOf(field to value) +
            moreFieldsAndValues.toList().chunked(2) { it[0] as String to it[1] })
}
