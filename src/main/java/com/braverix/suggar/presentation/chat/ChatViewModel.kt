/*
 * Connects the chat screen to the chat use cases. requestChatHistory starts a stream, and
 * onChatStream turns each update into a ChatViewState on chatViewState. requestSendChat sends a
 * message and passes only failures to handleFailure.
 */
package com.braverix.suggar.presentation.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.SendChatMessageRequest
import com.braverix.suggar.domain.model.StartChatRequest
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.GetChatUser
import com.braverix.suggar.domain.usecase.SendChatMessage
import com.braverix.suggar.domain.usecase.StartChat

class ChatViewModel(
        private val getChatUser: GetChatUser,
        private val startChat: StartChat,
        private val sendChatMessage: SendChatMessage,
        private val authenticator: Authenticator
) : BaseViewModel() {

    /**
     * Only this class writes the state; views observe it through the read-only chatViewState.
     */
    private val _chatViewState = MutableLiveData<ChatViewState>()
    val chatViewState: LiveData<ChatViewState>
        get() = _chatViewState

    fun requestChatHistory(matchUid: String) {
        // The trailing empty lambda drops the use case's result, so a failed start never reaches
        // handleFailure.
        val user = authenticator.getCurrentUser()
        // "-1" stands in for the uid when no user is signed in
        startChat.invoke(StartChatRequest(user?.uid ?: "-1", matchUid), { onChatStream(it) }) {}
    }

    fun requestSendChat(matchUid: String, message: String) {
        // Blank text such as "" or "   " returns early, so no request is sent.
        if (message.isBlank()) return
        sendChatMessage.invoke(SendChatMessageRequest(message, matchUid)) {
            it.fold(::handleFailure) {}
        }
    }

    fun onChatStream(stream: StartChat.ChatProgress) {
        when (stream) {
            is StartChat.ChatProgress.NewGroupedMessages -> {
                // Setting value directly is only allowed on the main thread under LiveData's
                // rules.
                _chatViewState.value = ChatViewState.ChatHistoryReceived(stream.messages)
            }
            is StartChat.ChatProgress.NewMessage -> {
                _chatViewState.value = ChatViewState.MessageReceived(stream.message)
            }
        }
    }

    /**
     * Keeps the input order and wraps each message in one MessageObject, so the output size equals
     * the input size.
     */
    fun sortChatHistory(chatMessages: List<ChatMessage>): List<ChatModelView> {
        return chatMessages.map { response ->
            ChatModelView.MessageObject(response)
        }
    }
}
