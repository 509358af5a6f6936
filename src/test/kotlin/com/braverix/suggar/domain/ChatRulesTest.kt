/*
 * Checks the chat use cases: grouping messages under day headers, StartChat delivering history and
 * then live messages, UnlockChat's coin and premium rules, and GetListChats relocking unlocks for
 * free users. Repositories are replaced by small objects that record what each use case asked of
 * them. The signed-in user is set on the shared Authenticator before each use case runs, because
 * the use cases read the user from there. Suspending use cases are called directly inside
 * runBlocking, while StartChat is invoked with callbacks and waited on with awaitMain.
 */
package com.braverix.suggar.domain

import com.braverix.suggar.core.exception.ChatFailure
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.domain.model.ChatItem
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.model.StartChatRequest
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.repository.ChatRepository
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.GetGroupedChatMessages
import com.braverix.suggar.domain.usecase.GetListChats
import com.braverix.suggar.domain.usecase.StartChat
import com.braverix.suggar.domain.usecase.UnlockChat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    /**
     * The Authenticator is shared by every test in the class, so each test sets its own user
     * before running anything.
     */
    private val auth = Authenticator(RuntimeEnvironment.getApplication())

    /**
     * Builds a timestamp at day and hour:00:00 local time in one fixed month. Calendar.set leaves
     * the milliseconds from now in place, which does not matter because only the day each message
     * falls on is compared.
     */
    private fun at(day: Int, hour: Int) =
        Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, hour, 0, 0) }.timeInMillis

    /**
     * Only uid, unlockedBy, the unlocked flag and expiration vary between tests, and the other
     * party is always a user "other".
     */
    private fun match(uid: String = "m1", unlocked: Boolean = false, expiration: Date? = null, unlockedBy: String = "") =
        MatchInfo(uid, unlockedBy, unlocked, expiration, false, false, testUser("other"))

    /** Keeps the coin balance saved and the expiration each unlock was given. */
    private inner class Wallet : FakeUserRepository() {
        // Stays null unless modifyUser is called, so null here means no coins were spent.
        var savedBalance: Int? = null
        // Gets one entry per unlockChat call, in call order; a null entry is an unlock with no
        // expiration.
        val unlocks = mutableListOf<Date?>()

        override suspend fun modifyUser(userUid: String, request: UserModifyRequest): Either<Failure, User> {
            savedBalance = request.coinBalance
            // Puts the requested balance on the current user and returns that user, and the !!
            // makes the call fail if no balance is requested.
            return Either.Right(auth.getCurrentUser()!!.apply { coinBalance = request.coinBalance!! })
        }

        override suspend fun unlockChat(userUid: String, matchUid: String, expiration: Date?): Either<Failure, Boolean> {
            unlocks += expiration
            return Either.Right(true)
        }
    }

    @Test
    fun `messages are grouped by day, each day headed by its first message`() {
        val a = ChatMessage("a", "me", true, at(1, 10))
        val b = ChatMessage("b", "you", false, at(1, 23))
        val c = ChatMessage("c", "me", true, at(2, 0))
        // This message belongs to day 1 but comes after c in the input. It still lands in day 1's
        // group, after b, so messages keep their input order within a day instead of being sorted
        // by time. Each header carries the sentAt of its group's first message. c at hour 0 of day
        // 2 also tests the day boundary right after b at 23:00.
        val late = ChatMessage("d", "you", false, at(1, 12))

        assertEquals(
            listOf(
                ChatItem.CDate(Date(a.sentAt)), ChatItem.CMessage(a), ChatItem.CMessage(b), ChatItem.CMessage(late),
                ChatItem.CDate(Date(c.sentAt)), ChatItem.CMessage(c)
            ),
            GetGroupedChatMessages()(listOf(a, b, c, late))
        )
    }

    @Test
    fun `a chat shows its grouped history, then each live message, on the main thread`() {
        val old = ChatMessage("hi", "you", false, at(1, 10))
        val live = ChatMessage("hello", "me", true, at(2, 9))
        // Answers with one stored message and a stream of one live message, and sendChatMessage
        // throws if StartChat ever calls it.
        val chats = object : ChatRepository {
            override suspend fun getChatMessages(chatMatchUid: String, myUserUid: String) = Either.Right(listOf(old))
            override suspend fun openChatStream(chatMatchUid: String, myUserUid: String) = Either.Right(flowOf(live))
            override suspend fun closeChatStream() {}
            override suspend fun sendChatMessage(chatMatchUid: String, message: ChatMessage): Either<Failure, Unit> = TODO()
        }
        val progress = mutableListOf<StartChat.ChatProgress>()
        var result: Either<Failure, Unit>? = null

        // StartChat takes the request, a progress callback and a result callback, and awaitMain
        // pumps the main looper until the result callback has run.
        StartChat(GetGroupedChatMessages(), chats)(StartChatRequest("me", "m1"), { progress += it }) { result = it }
        awaitMain { result != null }

        // History arrives once, already grouped under its own header. The live message arrives as
        // a bare CMessage with no header, even though it falls on a new day.
        assertEquals(
            listOf(
                StartChat.ChatProgress.NewGroupedMessages(listOf(ChatItem.CDate(Date(old.sentAt)), ChatItem.CMessage(old))),
                StartChat.ChatProgress.NewMessage(ChatItem.CMessage(live))
            ),
            progress
        )
        assertEquals(Either.Right(Unit), result)
    }

    @Test
    fun `unlocking costs 5 coins for one hour, and exactly 5 is enough`() {
        // Two cases: 12 coins leave 7, and exactly 5 leave 0, so a balance equal to the cost of 5
        // is enough.
        for ((coins, left) in listOf(12 to 7, 5 to 0)) {
            auth.setUser(testUser(coins = coins))
            // A new Wallet for each case, so savedBalance and unlocks start empty.
            val wallet = Wallet()
            // Taken before the call so the expiration can be bounded from below.
            val before = System.currentTimeMillis()

            val unlocked = runBlocking { UnlockChat(auth, wallet).run(match()) }.getOrThrow()

            assertEquals(left, wallet.savedBalance)
            assertEquals(left, auth.getCurrentUser()!!.coinBalance)
            assertTrue(unlocked.isChatUnlocked)
            // unlockChat received exactly the expiration that the returned match carries.
            assertEquals(listOf(unlocked.chatExpiration), wallet.unlocks)
            // The expiration lands one hour (3,600,000 ms) after the call, with up to 10 s allowed
            // for the time the call takes.
            assertTrue(unlocked.chatExpiration!!.time - before in 3_600_000L..3_610_000L)
        }
    }

    @Test
    fun `too few coins unlock nothing and spend nothing`() {
        auth.setUser(testUser(coins = 4))
        val params = match()

        // Nothing is overridden here, so any repository call would throw, and the refusal must
        // happen before the repository is touched.
        val result = runBlocking { UnlockChat(auth, FakeUserRepository()).run(params) }

        // The failure carries the balance held and the cost: 4 and 5.
        assertEquals(Either.Left(ChatFailure.NotEnoughCoins(4, 5)), result)
        // The match passed in stays locked, so nothing is changed on it when the unlock is
        // refused.
        assertFalse(params.isChatUnlocked)
        assertEquals(4, auth.getCurrentUser()!!.coinBalance)
    }

    @Test
    fun `premium users unlock for free and for good`() {
        // The user has zero coins but is premium, so the unlock needs no balance.
        auth.setUser(testUser(coins = 0, premium = true))
        val wallet = Wallet()

        val unlocked = runBlocking { UnlockChat(auth, wallet).run(match()) }.getOrThrow()

        assertTrue(unlocked.isChatUnlocked)
        // A premium unlock has no expiration and is passed to unlockChat as null, and modifyUser
        // is never called, so no coins are spent.
        assertNull(unlocked.chatExpiration)
        assertEquals(listOf<Date?>(null), wallet.unlocks)
        assertNull(wallet.savedBalance)
    }

    /**
     * Four unlocked matches: one already expired, one still running for an hour, and two with no
     * expiration, one unlocked by "me" and one by "other".
     */
    private fun unlockedMatches() = listOf(
        match("expired", true, Date(System.currentTimeMillis() - 1_000), "other"),
        match("running", true, Date(System.currentTimeMillis() + 3_600_000), "me"),
        match("mineForGood", true, null, "me"),
        match("theirsForGood", true, null, "other")
    )

    @Test
    fun `listing chats relocks the free user's expired unlocks`() {
        auth.setUser(testUser())
        val matches = unlockedMatches()
        val locked = mutableListOf<String>()
        val users = object : FakeUserRepository() {
            // Also checks that matches are requested for the signed-in user's uid.
            override suspend fun getUserMatches(request: MatchesRequest) =
                Either.Right(matches).also { assertEquals("me", request.userUid) }
            override suspend fun lockChat(matchUid: String) = Either.Right(true).also { locked += matchUid }
        }

        val listed = runBlocking { GetListChats(auth, users).run(Unit) }.getOrThrow()

        // For a free user, two matches are relocked in list order: the expired one, whoever
        // unlocked it, and the one with no expiration that "me" unlocked. The running one and the
        // one with no expiration that "other" unlocked are kept.
        assertEquals(listOf("expired", "mineForGood"), locked)
        // Relocked entries come back locked with a null expiration, and the running one keeps its
        // expiration.
        assertEquals(listOf(false, true, false, true), listed.map { it.isChatUnlocked })
        assertEquals(listOf(null, matches[1].chatExpiration, null, null), listed.map { it.chatExpiration })
    }

    @Test
    fun `listing chats relocks nothing for a premium user`() {
        auth.setUser(testUser(premium = true))
        // Only getUserMatches is overridden, so any lockChat call would throw, and a premium
        // user's listing must relock nothing.
        val users = object : FakeUserRepository() {
            override suspend fun getUserMatches(request: MatchesRequest) = Either.Right(unlockedMatches())
        }

        val listed = runBlocking { GetListChats(auth, users).run(Unit) }.getOrThrow()

        assertTrue(listed.all { it.isChatUnlocked })
    }
}
