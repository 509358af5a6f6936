/*
 * Sealed, so every chat entry is exactly one of a message or a date header.
 */
package com.braverix.suggar.domain.model

import java.util.Date

sealed class ChatItem {
    data class CMessage(val chatMessage: ChatMessage) : ChatItem()
    data class CDate(val dateHeader: Date) : ChatItem()
}
