/*
 * Declares the chat data contract for a match, covering a one-shot message fetch, a live message
 * Flow and sending, with each fallible call returning Either. Opening the stream can fail before
 * any message arrives.
 */
package com.braverix.suggar.domain.repository

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.domain.model.ChatMessage
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    suspend fun getChatMessages(chatMatchUid: String, myUserUid: String): Either<Failure, List<ChatMessage>>
    suspend fun openChatStream(chatMatchUid: String, myUserUid: String): Either<Failure, Flow<ChatMessage>>
    suspend fun closeChatStream()
    suspend fun sendChatMessage(chatMatchUid: String, message: ChatMessage): Either<Failure, Unit>
}
