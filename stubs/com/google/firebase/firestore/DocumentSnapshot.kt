// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

import com.google.firebase.firebaseGson
import com.google.gson.JsonObject

/**
 * Stand-in for Firestore's DocumentSnapshot: a copy of one document as read, or none when it does
 * not exist.
 */
class DocumentSnapshot internal constructor(private val data: JsonObject?) {

    fun <T> toObject(valueType: Class<T>): T? = data?.let { firebaseGson.fromJson(it, valueType) }

    /**
     * Firestore returns integers as Long; here every number comes back a Double.
     */
    operator fun get(field: String): Any? =
        data?.get(field)?.let { firebaseGson.fromJson(it, Any::class.java) }
}
