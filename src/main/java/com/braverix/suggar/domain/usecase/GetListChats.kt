/*
 * Loads the current user's matches and, for non-premium users, relocks unlocked chats whose unlock
 * has run out, both in the repository and on the returned objects. A failed match lookup is
 * returned unchanged, and without a current user the result is Unauthorized.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.repository.UserRepository
import java.util.Date
import javax.inject.Inject

class GetListChats @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<List<MatchInfo>, Unit>() {

    override suspend fun run(params: Unit): Either<Failure, List<MatchInfo>> {
        val currentUser = authenticator.getCurrentUser()
            ?: return Either.Left(Failure.Unauthorized)

        // The uid comes from a second getCurrentUser call, falling back to an empty string if that
        // returns null.
        val request = MatchesRequest(authenticator.getCurrentUser()?.uid ?: "")
        val matchesResult = userRepository.getUserMatches(request)
        if (matchesResult.isLeft) {
            return matchesResult
        }

        val matches = matchesResult.getOrElse(emptyList())
        // Relock unlocked chats of non-premium users once their unlock period has run out
        matches.forEach { matchInfo ->
            if (matchInfo.isChatUnlocked && !currentUser.isPremium) {
                // A null expiration is replaced by the current time, so it counts as expired: it
                // compares at most equal to the Date() made just after it.
                val isChatExpired = (matchInfo.chatExpiration ?: Date()).compareTo(Date()) <= 0
                // With a null expiration, the chat is relocked only if the current user unlocked
                // it; with a past expiration, it is always relocked.
                if (isChatExpired && (matchInfo.unlockedByUserUid == currentUser.uid || matchInfo.chatExpiration != null)) {
                    userRepository.lockChat(matchInfo.matchUid)
                    matchInfo.isChatUnlocked = false
                    matchInfo.chatExpiration = null
                }
            }
        }

        return Either.Right(matches)
    }
}
