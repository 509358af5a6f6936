/*
 * Carries one chat message with its sender, chat and message identifiers.
 */
package com.braverix.suggar.domain.model

data class NotificationChatMessage(
    val senderName: String,
    val senderPicture: String?,
    val chatMessage: String,
    val chatUid: String,
    val messageUid: String
)
