/*
 * Message record in which the isMe flag is stored separately from the sentBy string.
 */
package com.braverix.suggar.domain.model

data class ChatMessage(
    val message: String,
    val sentBy: String,
    val isMe: Boolean,
    val sentAt: Long
)
