/*
 * Pairs two uids, myUserUid and matchUid, in one value.
 */
package com.braverix.suggar.domain.model

data class StartChatRequest(
    val myUserUid: String,
    val matchUid: String
)
