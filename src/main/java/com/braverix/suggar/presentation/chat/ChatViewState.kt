/*
 * States the chat screen can render: a received history list, a single new message, or loading.
 */
package com.braverix.suggar.presentation.chat

import com.braverix.suggar.domain.model.ChatItem

sealed class ChatViewState {
    data class ChatHistoryReceived(val data: List<ChatItem>) : ChatViewState()
    data class MessageReceived(val message: ChatItem) : ChatViewState()
    object Loading : ChatViewState()
}
