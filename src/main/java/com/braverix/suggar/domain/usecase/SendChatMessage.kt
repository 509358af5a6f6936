/*
 * Builds a ChatMessage from the request's text, the signed-in user's uid and the current time in
 * milliseconds. It sends that message to the chat repository under the request's match uid and
 * returns the repository's Either unchanged.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.SendChatMessageRequest
import com.braverix.suggar.domain.repository.ChatRepository
import javax.inject.Inject

class SendChatMessage
@Inject
constructor(
  private val authenticator: Authenticator,
  private val chatRepository: ChatRepository
) : UseCase<Unit, SendChatMessageRequest>() {
  // With no signed-in user the sender uid falls back to the literal "-1". The timestamp is taken
  // when run executes, not when the request was built.
  override suspend fun run(params: SendChatMessageRequest): Either<Failure, Unit> =
      chatRepository.sendChatMessage(
          params.matchUid,
          ChatMessage(
              params.message,
              authenticator.getCurrentUser()?.uid ?: "-1",
              true,
              System.currentTimeMillis()))
}
