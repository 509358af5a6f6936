/*
 * Loads a match's chat history, groups it and publishes it as one progress update, then opens a
 * live stream and publishes each arriving message as its own update. Both repository calls use the
 * match and current user ids from the request. A failure from either call ends the run early with
 * that failure, and success is returned only once the stream completes.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCaseLive
import com.braverix.suggar.domain.model.ChatItem
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.StartChatRequest
import com.braverix.suggar.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

class StartChat @Inject constructor(
    private val getGroupedChatMessages: GetGroupedChatMessages,
    private val chatRepository: ChatRepository
) : UseCaseLive<StartChatRequest, StartChat.ChatProgress>() {

    /**
     * Updates sent through emitProgress: one grouped snapshot comes first, then single messages in
     * the order they arrive.
     */
    sealed class ChatProgress {
        data class NewGroupedMessages(
            val messages: List<ChatItem>
        ) : ChatProgress()
        data class NewMessage(val message: ChatItem.CMessage) : ChatProgress()
    }

    override suspend fun run(params: StartChatRequest): Either<Failure, Unit> {
        val messagesResult = chatRepository.getChatMessages(params.matchUid, params.myUserUid)
        if (messagesResult.isLeft) {
            // Mapping a Left keeps its failure and only changes its type to the Unit result.
            return messagesResult.map { }
        }

        val groupedMessages = getGroupedChatMessages(messagesResult.getOrElse(emptyList()))

        // Emitted before the stream opens, so the grouped history always comes before any live
        // message.
        emitProgress(ChatProgress.NewGroupedMessages(groupedMessages))

        val streamResult = chatRepository.openChatStream(params.matchUid, params.myUserUid)
        if (streamResult.isLeft) {
            return streamResult.map { }
        }

        // Without a stream, fall back to an already closed flow so collecting ends at once
        streamResult.getOrElse(callbackFlow<ChatMessage> { close() }).collect { message ->
            val chatItem = ChatItem.CMessage(message)
            val progress = ChatProgress.NewMessage(chatItem)

            emitProgress(progress)
        }

        return Either.Right(Unit)
    }
}
