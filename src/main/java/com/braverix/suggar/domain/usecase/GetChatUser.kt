/*
 * Never yields chat messages and ignores the ChatRequest. An authenticated caller gets a
 * ServerError built from an empty-constructed response, and anyone else gets NetworkConnection.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.ChatRequest
import com.braverix.suggar.domain.model.ServerErrorResponse
import javax.inject.Inject

class GetChatUser @Inject constructor(
    private val authenticator: Authenticator
) : UseCase<List<ChatMessage>, ChatRequest>() {

    override suspend fun run(params: ChatRequest): Either<Failure, List<ChatMessage>> {
        // Both branches are Left, so callers see a failure whatever the params.
        return if (authenticator.isAuthenticated()) {
            Either.Left(Failure.ServerError(ServerErrorResponse()))
        } else {
            Either.Left(Failure.NetworkConnection)
        }
    }
}
