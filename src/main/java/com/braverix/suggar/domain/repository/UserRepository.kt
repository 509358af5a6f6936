/*
 * Declares every user-side server operation the domain layer uses: sign-up and sign-in, profile
 * edits and lookups, filtering, matches and match chats, likes, FCM tokens, verification,
 * presence, premium state, rewards, chat locking and purchase logging. Use cases such as
 * CheckUserSubscription and DislikeUser call it with uids taken from Authenticator. Most calls
 * return Either, so callers branch on Failure instead of catching exceptions. Premium and reward
 * calls return the updated User so callers can store it locally.
 */
package com.braverix.suggar.domain.repository

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.model.PurchaseLog
import com.braverix.suggar.domain.model.ChatCreateRequest
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.ChatRequest
import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserFilterRequest
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import java.util.Date

interface UserRepository {
    suspend fun signUpEmail(request: UserRegisterRequest): Either<Failure, User>
    suspend fun signInFacebook(): Either<Failure, User>
    suspend fun signInEmail(request: UserLoginRequest): Either<Failure, User>
    suspend fun sendResetPasswordEmail(userEmail: String): Either<Failure, Unit>
    suspend fun modifyUser(userUid: String, request: UserModifyRequest): Either<Failure, User>
    suspend fun getUser(userUid: String): Either<Failure, User>
    suspend fun getUsersFilter(request: UserFilterRequest): Either<Failure, List<User>>
    suspend fun getUserMatches(request: MatchesRequest): Either<Failure, List<MatchInfo>>
    suspend fun getMatchChat(request: ChatRequest): Either<Failure, List<ChatMessage>>
    suspend fun createMatchChat(request: ChatCreateRequest): Either<Failure, Boolean>
    /**
     * The same call records both outcomes, and the isLike flag selects which one.
     */
    suspend fun sendUserLikeOrDislike(senderUid: String, receiverUid: String, isLike: Boolean): Either<Failure, Unit>
    suspend fun getUsersWhoLiked(receiverUid: String): Either<Failure, List<User>>
    suspend fun getUsersWhoLikedCount(receiverUid: String): Either<Failure, LikedMeInfo>
    /**
     * The token is nullable, so a caller can pass null here.
     */
    suspend fun setFcmToken(userUid: String, token: String?): Either<Failure, Unit>
    suspend fun requestVerification(userUid: String, photoUrl: String): Either<Failure, Unit>
    /**
     * setOnline and setOffline return nothing, so a failed presence update never reaches the
     * caller.
     */
    suspend fun setOnline(userUid: String)
    suspend fun setOffline(userUid: String)
    suspend fun activatePremium(userUid: String): Either<Failure, User>
    suspend fun removePremium(userUid: String): Either<Failure, User>
    suspend fun addUserReward(userUid: String, rewardedCoins: Int): Either<Failure, User>
    suspend fun lockChat(matchUid: String): Either<Failure, Boolean>
    /**
     * A null expiration is accepted, and the Boolean reports the unlock outcome.
     */
    suspend fun unlockChat(userUid: String, matchUid: String, expiration: Date?): Either<Failure, Boolean>
    /**
     * This is neither suspend nor Either-returning, so it can be called outside a coroutine and
     * gives no result back.
     */
    fun logPurchase(userUid: String, purchaseLog: PurchaseLog)
}
