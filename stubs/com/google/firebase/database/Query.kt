// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Stand-in for Realtime Database's Query: the children of a node, ordered by a child's value
 * (absent first, then booleans, numbers, strings, objects; ties by key) and from a start value on.
 */
open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val orderBy: String? = null,
    private val start: Double? = null
) {

    fun orderByChild(path: String) = Query(database, this.path, path, start)

    fun startAt(value: Double) = Query(database, path, orderBy, value)

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        database.attach(this, listener)
        return listener
    }

    fun removeEventListener(listener: ChildEventListener) {
        database.detach(listener)
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val value = if (orderBy == null) database.nodeAt(path)
        else JsonObject().apply { children().forEach { (key, child) -> add(key, child) } }
        val snapshot = DataSnapshot(path.lastOrNull(), value)
        database.post { listener.onDataChange(snapshot) }
    }

    internal fun children(): List<Pair<String, JsonElement>> {
        val node = database.nodeAt(path) as? JsonObject ?: return emptyList()
        val children = node.entrySet().map { it.key to it.value }.sortedBy { it.first }
        if (orderBy == null) return children
        val ordered = children.sortedWith(compareBy({ rank(orderValue(it)) },
            { number(orderValue(it)) }, { (orderValue(it) as? JsonPrimitive)?.asString }))
        return if (start == null) ordered else ordered.filter {
            val value = orderValue(it)
            rank(value) > 2 || (rank(value) == 2 && number(value)!! >= start)
        }
    }

    /**
     * Firebase follows a nested child path such as "a/b" here; this stub looks up a single key
     * only.
     */
    private fun orderValue(child: Pair<String, JsonElement>) =
        (child.second as? JsonObject)?.get(orderBy)

    private fun number(value: JsonElement?) =
        (value as? JsonPrimitive)?.takeIf { it.isNumber }?.asDouble

    private fun rank(value: JsonElement?) = when {
        value == null || value.isJsonNull -> 0
        value is JsonPrimitive && value.isBoolean -> 1
        value is JsonPrimitive && value.isNumber -> 2
        value is JsonPrimitive -> 3
        else -> 4
    }
}
