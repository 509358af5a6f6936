/*
 * Exercises the user, chat and image repositories built by the app's DI modules, against the
 * Firebase clients those modules provide, inside a Robolectric process. Each repository call is a
 * suspend function whose task listeners come back on the main looper, so every call goes through
 * await, which runs it on the IO dispatcher while the test thread idles that looper. Server-side
 * data such as matches is written straight into Firestore collections where a test needs it.
 */
package com.braverix.suggar.data

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.braverix.suggar.core.di.HelperModule
import com.braverix.suggar.core.di.ProviderModule
import com.braverix.suggar.core.di.RepositoryModule
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.data.model.MatchFirebase
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserFilterRequest
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.presentation.profile.edit.UserGender
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** UserFirebaseImpl, ChatFirebaseImpl and ImagesFirebaseImpl as the app's modules join them. */
@RunWith(RobolectricTestRunner::class)
class FirebaseRepositoriesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same authenticator instance goes into the user repository, so tests can check who it
     * holds as signed in after repository calls.
     */
    private val authenticator = HelperModule.provideAuthManager(app)
    private val users = RepositoryModule.provideUserRepository(
        ProviderModule.provideFireStore(), ProviderModule.provideFirebaseDb(), authenticator
    )
    /**
     * Chats use only the realtime database client, and images use only the file helper built on
     * the application context.
     */
    private val chats = RepositoryModule.provideChatRepository(ProviderModule.provideFirebaseDb())
    private val images = RepositoryModule.provideImagesRepository(HelperModule.provideFileHelper(app))

    /** Runs [block] off the main thread while the main looper delivers the task listeners. */
    private fun <T> await(block: suspend () -> T): T {
        // Keeps idling the main looper, with a 1 ms pause, until the IO job completes; a listener
        // that is never delivered therefore keeps this loop spinning.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        // await() on the finished job rethrows any exception the block threw.
        return runBlocking { result.await() }
    }

    /**
     * Every account gets the password "secret" and its email as full name, so a test signs in with
     * just the email.
     */
    private fun signUp(email: String, gender: UserGender, lfMale: Boolean, lfFemale: Boolean): User =
        await {
            users.signUpEmail(
                UserRegisterRequest(email = email, password = "secret", userFullName = email,
                    gender = gender, lfMale = lfMale, lfFemale = lfFemale)
            )
        }.getOrThrow()

    private fun matches(uid: String) = await { users.getUserMatches(MatchesRequest(uid)) }.getOrThrow()

    @Test
    fun signUpThenSignInRefusingBadCredentialsOrAMissingUser() {
        val ana = signUp("ana@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)

        // A good sign in returns ana's user and also makes her the authenticator's current user.
        val signedIn = await { users.signInEmail(UserLoginRequest("ana@mail.com", "secret")) }
        assertEquals(ana.uid, signedIn.getOrThrow().uid)
        assertEquals(ana.uid, authenticator.getCurrentUser()?.uid)

        val wrongPassword = await { users.signInEmail(UserLoginRequest("ana@mail.com", "other")) }
        val unknownEmail = await { users.signInEmail(UserLoginRequest("bea@mail.com", "secret")) }
        // Registering a taken email fails the same way as the two bad logins: a ServerError whose
        // response carries a message.
        val takenEmail = await { users.signUpEmail(UserRegisterRequest(email = "ana@mail.com", password = "x")) }
        listOf(wrongPassword, unknownEmail, takenEmail).forEach {
            assertTrue(((it as Either.Left).a as Failure.ServerError).errorResponse.message != null)
        }

        // an account whose user document is missing signs nobody in, and reads as a failure
        val cleo = Firebase.auth.createUserWithEmailAndPassword("cleo@mail.com", "secret").result!!.user!!.uid
        // cleo was created directly in Firebase Auth, so sign in finds no user document and yields
        // DatabaseError. The authenticator still holds ana from the earlier sign in.
        assertEquals(Either.Left(Failure.DatabaseError), await { users.signInEmail(UserLoginRequest("cleo@mail.com", "secret")) })
        assertEquals(ana.uid, authenticator.getCurrentUser()?.uid)
        // Reading that uid directly fails with the same DatabaseError.
        assertEquals(Either.Left(Failure.DatabaseError), await { users.getUser(cleo) })
    }

    @Test
    fun modifyUserSavesTheSignedInUserOnly() {
        val ana = signUp("ana@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)
        val bea = signUp("bea@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)
        await { users.signInEmail(UserLoginRequest("ana@mail.com", "secret")) }

        val request = UserModifyRequest(aboutMe = "Hello", acceptedTerms = true, coinBalance = 7)
        // The returned user already reflects the request, and a fresh getUser then confirms that
        // all three fields were stored.
        assertTrue(await { users.modifyUser(ana.uid, request) }.getOrThrow().isAcceptedTerms)
        val stored = await { users.getUser(ana.uid) }.getOrThrow()
        assertEquals(Triple("Hello", true, 7), Triple(stored.aboutMe, stored.isAcceptedTerms, stored.coinBalance))

        // Ana is signed in, not bea, so modifying bea is refused with Unauthorized and her aboutMe
        // stays unset.
        val other = await { users.modifyUser(bea.uid, UserModifyRequest(aboutMe = "Hacked")) }
        assertEquals(Failure.Unauthorized, (other as Either.Left).a)
        assertNull(await { users.getUser(bea.uid) }.getOrThrow().aboutMe)
    }

    @Test
    fun filterKeepsGenderLookedForAndLeavesOutSelfAndLiked() {
        // me is male and looks for both. ana and bea are women looking for men, carl is a man
        // looking for men, and dora is a woman looking only for women. me likes bea before any
        // filtering.
        val me = signUp("me@mail.com", UserGender.MALE, lfMale = true, lfFemale = true)
        val ana = signUp("ana@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)
        val bea = signUp("bea@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)
        val carl = signUp("carl@mail.com", UserGender.MALE, lfMale = true, lfFemale = false)
        signUp("dora@mail.com", UserGender.FEMALE, lfMale = false, lfFemale = true)
        await { users.sendUserLikeOrDislike(me.uid, bea.uid, true) }

        fun filter(lfMale: Boolean, lfFemale: Boolean) = await {
            users.getUsersFilter(UserFilterRequest(me.uid, true, lfMale, lfFemale, null, null))
        }.getOrThrow().map { it.uid }.toSet()
        // Looking for women only: bea is left out as already liked and dora because she does not
        // look for men, leaving ana. Adding men brings in carl, and me never appears in his own
        // results.
        assertEquals(setOf(ana.uid), filter(lfMale = false, lfFemale = true))
        assertEquals(setOf(ana.uid, carl.uid), filter(lfMale = true, lfFemale = true))
    }

    @Test
    fun likesAreWrittenToSenderAndReceiver() {
        val me = signUp("me@mail.com", UserGender.MALE, lfMale = false, lfFemale = true)
        val ana = signUp("ana@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)

        await { users.sendUserLikeOrDislike(me.uid, ana.uid, true) }
        assertEquals(listOf(me.uid), await { users.getUsersWhoLiked(ana.uid) }.getOrThrow().map { it.uid })
        // One like from me gives ana exactly one entry in her likers list and a count of 1.
        assertEquals(1, await { users.getUsersWhoLikedCount(ana.uid) }.getOrThrow().likedMeUsersCount)

        // once liked back, the liker is no longer listed
        await { users.sendUserLikeOrDislike(ana.uid, me.uid, true) }
        assertTrue(await { users.getUsersWhoLiked(ana.uid) }.getOrThrow().isEmpty())
    }

    @Test
    fun matchesJoinTheirUsersAndChatsUnlockAndLock() {
        val me = signUp("me@mail.com", UserGender.MALE, lfMale = false, lfFemale = true)
        val ana = signUp("ana@mail.com", UserGender.FEMALE, lfMale = true, lfFemale = false)
        // matches are made on the server: written here as it would write them
        val dbMatches = ProviderModule.provideFireStore().collection("user_matches")
        // m1 pairs me with ana. m2 pairs me with a uid that has no user document, so it must drop
        // out of the joined list.
        dbMatches.document("m1").set(MatchFirebase(match_uid = "m1", uids = listOf(me.uid, ana.uid)))
        dbMatches.document("m2").set(MatchFirebase(match_uid = "m2", uids = listOf("gone", me.uid)))
        // Each match is joined with the other party's user as seen from me: m1 gives ana, and m2
        // gives nothing.
        assertEquals(listOf("m1" to ana.uid), matches(me.uid).map { it.matchUid to it.user.uid })

        // One hour ahead: 3,600,000 ms.
        val expiration = Date(System.currentTimeMillis() + 3_600_000)
        assertEquals(true, await { users.unlockChat(me.uid, "m1", expiration) }.getOrThrow())
        // Read from ana's side, the match carries the unlock flag, the exact expiration, and me
        // both as the unlocker and as the other user.
        val unlocked = matches(ana.uid).single()
        assertEquals(listOf(true, expiration, me.uid, me.uid),
            listOf(unlocked.isChatUnlocked, unlocked.chatExpiration, unlocked.unlockedByUserUid, unlocked.user.uid))

        // Locking clears the flag and the expiration. Unlocking a match id with no document
        // answers false rather than a failure.
        assertEquals(true, await { users.lockChat("m1") }.getOrThrow())
        val locked = matches(me.uid).single()
        assertFalse(locked.isChatUnlocked)
        assertNull(locked.chatExpiration)
        assertEquals(false, await { users.unlockChat(me.uid, "none", expiration) }.getOrThrow())
    }

    @Test
    fun chatGivesHistoryInOrderThenLiveMessages() {
        // The timestamps 1,000 and 2,000 set the order. Reading as ana marks only her own message
        // as isMe.
        await { chats.sendChatMessage("m1", ChatMessage("first", "me", true, 1_000)) }
        await { chats.sendChatMessage("m1", ChatMessage("second", "ana", true, 2_000)) }
        val history = await { chats.getChatMessages("m1", "ana") }.getOrThrow()
        assertEquals(listOf("first" to false, "second" to true), history.map { it.message to it.isMe })

        val stream = await { chats.openChatStream("m1", "ana") }.getOrThrow()
        // The collector starts on IO before the next send; since first() yields "live", the stream
        // skips the two messages written before it opened.
        val live = CoroutineScope(Dispatchers.IO).async { stream.first() }
        await { chats.sendChatMessage("m1", ChatMessage("live", "me", true, System.currentTimeMillis() + 60_000)) }
        // Awaiting the Deferred through await keeps the main looper turning until the stream's
        // listener emits.
        val message = await { live.await() }
        assertEquals("live" to false, message.message to message.isMe)
    }

    @Test
    fun uploadedPictureHasLoadableUrl() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A 4x4 bitmap is enough: uploading picture number 0 for user u1 returns a URL that the
        // content resolver can open.
        val url = await { images.uploadProfilePicture("u1", 0, bitmap) }.getOrThrow()

        val loaded = app.contentResolver.openInputStream(Uri.parse(url))!!.use { it.readBytes() }
        // The bytes behind the URL equal the file under filesDir/images named after the picture
        // number, here 0.jpeg.
        assertArrayEquals(File(app.filesDir, "images/0.jpeg").readBytes(), loaded)
    }
}
