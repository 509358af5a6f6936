// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

import com.google.firebase.firebaseGson
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType

/** Stand-in for Realtime Database's DataSnapshot: a copy of one node, mapped on request. */
class DataSnapshot internal constructor(val key: String?, private val value: JsonElement?) {

    /**
     * Firebase also offers exists and getChildren; this snapshot only reads values.
     */
    fun <T> getValue(valueType: Class<T>): T? = value?.let { firebaseGson.fromJson(it, valueType) }

    fun <T> getValue(t: GenericTypeIndicator<T>): T? = value?.let {
        val type = (t.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        firebaseGson.fromJson<T>(it, type)
    }
}
