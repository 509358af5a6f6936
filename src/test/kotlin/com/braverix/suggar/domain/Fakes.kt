/*
 * Shared test helpers. FakeUserRepository is a UserRepository whose every member throws until a
 * test overrides it. testUser builds a User with a chosen uid, coin balance and premium flag.
 * awaitMain pumps Robolectric's main looper until a condition holds. Tests subclass
 * FakeUserRepository with an object or inner class and override only the calls the code under test
 * is expected to make, so an unexpected call ends the test with NotImplementedError.
 */
package com.braverix.suggar.domain

import android.os.Looper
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
import com.braverix.suggar.domain.repository.UserRepository
import java.util.Date
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A UserRepository that answers only what a test overrides: any other call fails the test. */
open class FakeUserRepository : UserRepository {
    override suspend fun signUpEmail(request: UserRegisterRequest): Either<Failure, User> = TODO()
    override suspend fun signInFacebook(): Either<Failure, User> = TODO()
    override suspend fun signInEmail(request: UserLoginRequest): Either<Failure, User> = TODO()
    override suspend fun sendResetPasswordEmail(userEmail: String): Either<Failure, Unit> = TODO()
    override suspend fun modifyUser(userUid: String, request: UserModifyRequest): Either<Failure, User> = TODO()
    override suspend fun getUser(userUid: String): Either<Failure, User> = TODO()
    override suspend fun getUsersFilter(request: UserFilterRequest): Either<Failure, List<User>> = TODO()
    override suspend fun getUserMatches(request: MatchesRequest): Either<Failure, List<MatchInfo>> = TODO()
    override suspend fun getMatchChat(request: ChatRequest): Either<Failure, List<ChatMessage>> = TODO()
    override suspend fun createMatchChat(request: ChatCreateRequest): Either<Failure, Boolean> = TODO()
    override suspend fun sendUserLikeOrDislike(senderUid: String, receiverUid: String, isLike: Boolean): Either<Failure, Unit> = TODO()
    override suspend fun getUsersWhoLiked(receiverUid: String): Either<Failure, List<User>> = TODO()
    override suspend fun getUsersWhoLikedCount(receiverUid: String): Either<Failure, LikedMeInfo> = TODO()
    override suspend fun setFcmToken(userUid: String, token: String?): Either<Failure, Unit> = TODO()
    override suspend fun requestVerification(userUid: String, photoUrl: String): Either<Failure, Unit> = TODO()
    /**
     * setOnline and setOffline return Unit instead of Either, but they also throw until
     * overridden.
     */
    override suspend fun setOnline(userUid: String): Unit = TODO()
    override suspend fun setOffline(userUid: String): Unit = TODO()
    override suspend fun activatePremium(userUid: String): Either<Failure, User> = TODO()
    override suspend fun removePremium(userUid: String): Either<Failure, User> = TODO()
    override suspend fun addUserReward(userUid: String, rewardedCoins: Int): Either<Failure, User> = TODO()
    override suspend fun lockChat(matchUid: String): Either<Failure, Boolean> = TODO()
    override suspend fun unlockChat(userUid: String, matchUid: String, expiration: Date?): Either<Failure, Boolean> = TODO()
    /**
     * Unlike the rest, logPurchase is not suspending, so a subclass overrides it without suspend.
     */
    override fun logPurchase(userUid: String, purchaseLog: PurchaseLog): Unit = TODO()
}

/**
 * Starts from User.empty() and sets only uid, coinBalance and isPremium, so every other field
 * keeps empty()'s value. With the defaults it is a free user "me" with no coins.
 */
fun testUser(uid: String = "me", coins: Int = 0, premium: Boolean = false): User =
    User.empty().apply { this.uid = uid; coinBalance = coins; isPremium = premium }

/** Idles the main looper, as the app's main thread would run, until [done] or ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // done is checked before each idle, so a condition that already holds returns without idling.
    while (!done() && System.currentTimeMillis() < end) {
        // Runs the tasks queued on the main looper, and the 5 ms sleep gives background threads
        // time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // Checks once more after the loop, so a timeout fails with this message instead of letting the
    // test continue as if done.
    assertTrue("no answer on the main thread", done())
}
