/*
 * Pairs a message text with the matchUid it belongs to.
 */
package com.braverix.suggar.domain.model

data class SendChatMessageRequest(
    val message: String,
    val matchUid: String
)
