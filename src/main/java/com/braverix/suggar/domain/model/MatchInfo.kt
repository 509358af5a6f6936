/*
 * Match record whose chat unlock, expiry and block fields are vars that can change after
 * construction.
 */
package com.braverix.suggar.domain.model

import com.google.gson.Gson
import java.util.Date

data class MatchInfo(
    val matchUid: String,
    val unlockedByUserUid: String,
    var isChatUnlocked : Boolean,
    var chatExpiration: Date?,
    var isUserBlockActive: Boolean,
    var isReceiverBlockActive: Boolean,
    val user: User
){
    /**
     * Builds a fresh Gson on each call and serializes this whole object.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
