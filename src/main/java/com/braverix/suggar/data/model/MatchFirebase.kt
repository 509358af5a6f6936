/*
 * Match between users, with chat unlock state and per-user block flags; chat_expiration is marked
 * for a server-set timestamp.
 */
package com.braverix.suggar.data.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class MatchFirebase(
    val match_uid: String = "",
    val unlock_by_user: String = "",
    val uids: List<String> = listOf(),
    val chat_unlocked: Boolean = false,
    @ServerTimestamp
    val chat_expiration: Date = Date(),
    val uid_0_blocked: Boolean = false,
    val uid_1_blocked: Boolean = false
) {
    /**
     * Returns the other uid; needs two uids, and returns uids[0] whenever userUid differs from it.
     */
    fun getElseUid(userUid: String): String {
        return if (uids[0] == userUid)
            uids[1]
        else
            uids[0]
    }
}
