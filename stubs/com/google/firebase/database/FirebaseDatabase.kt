// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Backend
import com.google.firebase.FirebaseApp
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Stand-in for Firebase Realtime Database (no registry serves it and no Firebase server can be
 * reached): an in-memory JSON tree for the running app. After each write every attached child
 * listener is told which of its children were added, changed or removed; like the real client,
 * listeners are called on the main thread.
 */
class FirebaseDatabase private constructor() {

    private class Attached(val query: Query, val listener: ChildEventListener) {
        var children: List<Pair<String, JsonElement>> = emptyList()
    }

    private val root = JsonObject()
    private val attached = mutableListOf<Attached>()
    private val mainThread = Handler(Looper.getMainLooper())
    private var pushCount = 0L

    val reference get() = DatabaseReference(this, emptyList())

    /** The stand-in writes no log, so there is nothing to set. */
    fun setLogLevel(logLevel: Logger.Level) {
    }

    @Synchronized
    internal fun nodeAt(path: List<String>): JsonElement? =
        path.fold(root as JsonElement?) { node, key -> (node as? JsonObject)?.get(key) }?.deepCopy()

    /** Keys made by push() sort in the order they were made. */
    @Synchronized
    internal fun pushKey() = "%020d".format(pushCount++)

    /** Sets the value at [path]; null removes it, and with it every parent it leaves empty. */
    @Synchronized
    internal fun write(path: List<String>, value: JsonElement?): Task<Void> {
        val stored = value?.takeUnless { it.isJsonNull }
        put(root, path, stored)
        Backend.statusWritten(path, stored)
        attached.forEach { notify(it) }
        // Firebase completes this task once the server confirms the write; here it is already
        // complete.
        return Tasks.forResult(null)
    }

    private fun put(node: JsonObject, path: List<String>, value: JsonElement?) {
        if (path.size == 1) {
            if (value == null) node.remove(path[0]) else node.add(path[0], value)
            return
        }
        val child = node.get(path[0]) as? JsonObject ?: JsonObject()
        put(child, path.drop(1), value)
        if (child.size() == 0) node.remove(path[0]) else node.add(path[0], child)
    }

    @Synchronized
    internal fun attach(query: Query, listener: ChildEventListener) {
        attached.add(Attached(query, listener).also { notify(it) })
    }

    @Synchronized
    internal fun detach(listener: ChildEventListener) {
        // Firebase removes the listener from the query it is called on only; here every query it
        // was added to drops it.
        attached.removeAll { it.listener === listener }
    }

    /** Tells [entry]'s listener how its query's children differ from those it was last told of. */
    private fun notify(entry: Attached) {
        val before = entry.children.toMap()
        val after = entry.query.children()
        entry.children = after
        after.forEachIndexed { index, (key, value) ->
            val snapshot = DataSnapshot(key, value)
            val previousKey = after.getOrNull(index - 1)?.first
            // Firebase also calls onChildMoved when a child changes place in an ordered query;
            // this stub never does.
            when (before[key]) {
                null -> post(entry) { onChildAdded(snapshot, previousKey) }
                value -> Unit
                else -> post(entry) { onChildChanged(snapshot, previousKey) }
            }
        }
        val afterKeys = after.map { it.first }.toSet()
        before.filterKeys { it !in afterKeys }
            .forEach { (key, value) -> post(entry) { onChildRemoved(DataSnapshot(key, value)) } }
    }

    /** Calls the listener on the main thread, unless it has been removed by then. */
    private fun post(entry: Attached, event: ChildEventListener.() -> Unit) {
        mainThread.post { if (synchronized(this) { entry in attached }) entry.listener.event() }
    }

    internal fun post(event: () -> Unit) {
        mainThread.post { event() }
    }

    companion object {

        @JvmStatic
        fun getInstance() =
            FirebaseApp.instance(FirebaseDatabase::class.java) { FirebaseDatabase() }
    }
}
