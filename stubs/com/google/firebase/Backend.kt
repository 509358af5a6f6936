// Stand-in (stubs/): the app's backend, whose server-side work can't be had here.
package com.google.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

/**
 * Stand-in for the server-side work of the app's backend, which the app leaves to it: a mutual like
 * makes one match for the pair, and a user whose realtime status is removed is marked offline with
 * the time last seen. The Firestore and Realtime Database stand-ins call it after their writes.
 */
internal object Backend {

    private val sentLike = Regex("users/([^/]+)/sent_likes/([^/]+)")

    /** After [path] is written in [firestore] (its lock held): a like that is returned makes a match. */
    fun documentWritten(firestore: FirebaseFirestore, path: String) {
        val (sender, receiver) = sentLike.matchEntire(path)?.destructured ?: return
        val documents = firestore.documents
        fun likes(from: String, to: String) =
            documents["users/$from/sent_likes/$to"]?.get("like")?.asBoolean == true
        val uids = listOf(sender, receiver).sorted()
        val matchId = uids.joinToString("_")
        if (!likes(sender, receiver) || !likes(receiver, sender) || "user_matches/$matchId" in documents) return
        documents["user_matches/$matchId"] = JsonObject().apply {
            addProperty("match_uid", matchId)
            add("uids", JsonArray().apply { uids.forEach { add(it) } })
            addProperty("chat_unlocked", false)
            addProperty("unlock_by_user", "")
            addProperty("uid_0_blocked", false)
            addProperty("uid_1_blocked", false)
        }
    }

    /** After [path] is set to [value] in the realtime database: a removed online status sets the user offline. */
    fun statusWritten(path: List<String>, value: JsonElement?) {
        if (value != null || path.size != 3 || path[0] != "userStatus" || path[2] != "online") return
        FirebaseFirestore.getInstance().collection("users").document(path[1])
            .update(mapOf("online" to false, "lastSeen" to Date()))
    }
}
