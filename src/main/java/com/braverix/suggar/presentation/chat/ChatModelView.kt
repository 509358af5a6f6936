/*
 * Row types for a chat list: a wrapped message, or a date header in milliseconds.
 */
package com.braverix.suggar.presentation.chat

import com.braverix.suggar.domain.model.ChatMessage

sealed class ChatModelView {
    data class MessageObject(val chatMessage: ChatMessage) : ChatModelView()
    data class DateObject(val timeHeaderMillis: Long) : ChatModelView()
}
