/*
 * Unlocks the chat with a match for the signed-in user and returns the same MatchInfo, updated in
 * place. Non-premium users pay a fixed coin cost for an unlock that expires, while premium users
 * unlock with no expiration and pay nothing. A missing current user yields Unauthorized.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.ChatFailure
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.repository.UserRepository
import java.util.Date
import javax.inject.Inject

class UnlockChat @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<MatchInfo, MatchInfo>() {

    companion object {
        const val CHAT_UNLOCK_COST_COINS = 5
        const val CHAT_UNLOCK_TIME_HOURS = 1
    }

    override suspend fun run(params: MatchInfo): Either<Failure, MatchInfo> {
        val me = authenticator.getCurrentUser() ?: return Either.Left(Failure.Unauthorized)

        if (!me.isPremium) {
            // A balance equal to the cost is enough, so 5 coins leaves a balance of 0.
            if (me.coinBalance >= CHAT_UNLOCK_COST_COINS) {
                val newCoinBalance = me.coinBalance - CHAT_UNLOCK_COST_COINS

                // 3600000 is the number of milliseconds in an hour, so with 1 hour the expiration
                // is now plus 3,600,000 ms.
                val expiration = Date().apply { time += 3600000L * CHAT_UNLOCK_TIME_HOURS }

                val updateProfileResult =
                    userRepository.modifyUser(me.uid, UserModifyRequest(coinBalance = newCoinBalance))
                // The coin deduction is written before the unlock; if it fails, the cached user
                // stays unchanged and the unlock still goes ahead.
                authenticator.updateUser(updateProfileResult.getOrElse(me))

                // params is changed only when the unlock succeeds.
                return userRepository.unlockChat(me.uid, params.matchUid, expiration).map {
                    params.isChatUnlocked = true
                    params.chatExpiration = expiration
                    params
                }
            } else {
                return Either.Left(
                    ChatFailure.NotEnoughCoins(
                        me.coinBalance,
                        CHAT_UNLOCK_COST_COINS
                    )
                )
            }
        } else {
            return userRepository.unlockChat(me.uid, params.matchUid, null).map {
                params.isChatUnlocked = true
                params.chatExpiration = null
                params
            }
        }
    }
}
