/*
 * Checks the account use cases against a real Authenticator and in-test repositories. Server
 * extends FakeUserRepository: it answers sign in with a chosen result and logs online, offline and
 * token calls into calls, so each test can assert both the Either a use case returns and the exact
 * order of the server calls it caused. Use cases are driven by calling run directly inside
 * runBlocking, without UseCase's thread hop.
 */
package com.braverix.suggar.domain

import android.graphics.Bitmap
import android.net.Uri
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.repository.ImagesRepository
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.EarnReward
import com.braverix.suggar.domain.usecase.GetListChats
import com.braverix.suggar.domain.usecase.SendVerification
import com.braverix.suggar.domain.usecase.UnlockChat
import com.braverix.suggar.domain.usecase.UpdateFcmToken
import com.braverix.suggar.domain.usecase.UserSignIn
import com.braverix.suggar.domain.usecase.UserModify
import com.braverix.suggar.domain.usecase.UserSignOut
import com.braverix.suggar.presentation.verify.VerifyFailure
import java.io.File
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
class AccountRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the class for each test method, so auth and calls start fresh
     * in each test, with nobody signed in unless the test sets a user.
     */
    private val auth = Authenticator(app)

    /** Records each call that reaches the server side, in order. */
    private val calls = mutableListOf<String>()

    /**
     * Inner, so its overrides can append to calls and read auth. The sign-in answer defaults to
     * success with testUser().
     */
    private inner class Server(private val signIn: Either<Failure, User> = Either.Right(testUser())) : FakeUserRepository() {
        override suspend fun signInEmail(request: UserLoginRequest) = signIn
        override suspend fun setOnline(userUid: String) { calls += "online $userUid" }
        override suspend fun setOffline(userUid: String) { calls += "offline $userUid" }
        override suspend fun setFcmToken(userUid: String, token: String?): Either<Failure, Unit> {
            calls += "token $userUid $token"
            return Either.Right(Unit)
        }
        // The new balance is the authenticator's current balance plus the reward, so it needs a
        // signed-in user.
        override suspend fun addUserReward(userUid: String, rewardedCoins: Int): Either<Failure, User> =
            Either.Right(testUser(userUid, coins = auth.getCurrentUser()!!.coinBalance + rewardedCoins))
    }

    @Test
    fun `without a signed-in user the use cases answer Unauthorized and reach no server`() {
        val match = MatchInfo("m1", "", false, null, false, false, testUser("other"))
        runBlocking {
            // auth holds no user here, and that alone decides the result of all four use cases.
            assertEquals(Either.Left(Failure.Unauthorized), EarnReward(auth, FakeUserRepository()).run(5))
            assertEquals(Either.Left(Failure.Unauthorized), UnlockChat(auth, FakeUserRepository()).run(match))
            assertEquals(Either.Left(Failure.Unauthorized), GetListChats(auth, FakeUserRepository()).run(Unit))
            assertEquals(Either.Left(Failure.Unauthorized), UserSignOut(auth, FakeUserRepository()).run(Unit))
        }
    }

    @Test
    fun `signing in keeps the user, sets them online and sends the device's push token`() {
        // The token is set on the authenticator before sign in; the use case takes it from there
        // and sends it.
        auth.deviceFcmToken = "device-token"
        val me = testUser()

        val result = runBlocking { UserSignIn(Server(Either.Right(me)), auth).run(UserLoginRequest("me@example.com", "secret")) }

        assertEquals(Either.Right(me), result)
        assertTrue(auth.isAuthenticated())
        assertEquals("me", auth.getCurrentUser()!!.uid)
        // Online comes before the token, and both are sent for the uid returned by the sign in.
        assertEquals(listOf("online me", "token me device-token"), calls)
    }

    @Test
    fun `a refused sign in is handed back and leaves nobody signed in`() {
        // Built with ServerErrorResponse's defaults; this same value must come back unchanged.
        val refused = Either.Left(Failure.ServerError(ServerErrorResponse()))

        val result = runBlocking { UserSignIn(Server(signIn = refused), auth).run(UserLoginRequest("me@example.com", "wrong")) }

        assertEquals(refused, result)
        assertFalse(auth.isAuthenticated())
        // After a refusal, neither online nor the token is sent.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun `a reward's new balance becomes the signed-in user's`() {
        auth.setUser(testUser(coins = 3))

        runBlocking { EarnReward(auth, Server()).run(5) }

        // 3 starting coins plus the reward of 5 give 8 in Server.addUserReward; the user only has
        // 8 if EarnReward keeps the returned user.
        assertEquals(8, auth.getCurrentUser()!!.coinBalance)
    }

    @Test
    fun `signing out forgets the user and token and sets them offline`() {
        auth.setUser(testUser())
        auth.deviceFcmToken = "device-token"

        assertEquals(Either.Right(Unit), runBlocking { UserSignOut(auth, Server()).run(Unit) })

        assertFalse(auth.isAuthenticated())
        assertNull(auth.deviceFcmToken)
        // The server token is cleared, sent as null, before the user is set offline, both for uid
        // me; the device token is forgotten as well.
        assertEquals(listOf("token me null", "offline me"), calls)
    }

    @Test
    fun `a new push token is kept for later and sent once for the signed-in user`() {
        // With nobody signed in, the token is still kept on the device side, while the use case
        // answers Unauthorized and sends nothing.
        assertEquals(Either.Left(Failure.Unauthorized), runBlocking { UpdateFcmToken(auth, Server()).run("t1") })
        assertEquals("t1", auth.deviceFcmToken)

        auth.setUser(testUser())
        runBlocking {
            UpdateFcmToken(auth, Server()).run("t1")
            UpdateFcmToken(auth, Server()).run("t1")
        }

        // Two identical updates give a single server call: once userFcmToken holds t1, the second
        // run sends nothing.
        assertEquals(listOf("token me t1"), calls)
        assertEquals("t1", auth.userFcmToken)
    }

    @Test
    fun `a picture added after one whose upload failed is still saved`() {
        // Picture 0 is already stored remotely. The request keeps it and adds the same local PNG
        // twice, at positions 1 and 2.
        auth.setUser(testUser().apply { profilePicturesUris = listOf("https://pictures/0.jpeg") })
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uploads = object : ImagesRepository {
            override suspend fun uploadProfilePicture(userUid: String, number: Int, image: Bitmap): Either<Failure, String> =
                if (number == 1) Either.Left(Failure.NetworkConnection) else Either.Right("https://pictures/$number.jpeg")
            override suspend fun uploadVerificationPicture(userUid: String, image: Bitmap): Either<Failure, String> = TODO()
        }
        var saved: List<String>? = null
        val server = object : FakeUserRepository() {
            override suspend fun modifyUser(userUid: String, request: UserModifyRequest): Either<Failure, User> {
                saved = request.pictures
                return Either.Right(testUser())
            }
        }

        // A file URI of the PNG written above, unlike the https entry that is already saved.
        val local = Uri.fromFile(picked).toString()
        runBlocking {
            UserModify(auth, server, uploads, FileHelper(app))
                .run(UserModifyRequest(pictures = listOf("https://pictures/0.jpeg", local, local)))
        }

        // Trace: entry 0 is kept as it is, entry 1 fails to upload and is dropped, and entry 2
        // uploads as number 2, so the saved list has two entries.
        assertEquals(listOf("https://pictures/0.jpeg", "https://pictures/2.jpeg"), saved)
    }

    @Test
    fun `a verified user, or one whose request is waiting, cannot ask again`() {
        // Both methods throw NotImplementedError if called, so the test also fails if
        // SendVerification tries an upload before refusing.
        val noUploads = object : ImagesRepository {
            override suspend fun uploadProfilePicture(userUid: String, number: Int, image: Bitmap): Either<Failure, String> = TODO()
            override suspend fun uploadVerificationPicture(userUid: String, image: Bitmap): Either<Failure, String> = TODO()
        }
        val send = SendVerification(auth, FakeUserRepository(), noUploads, FileHelper(app))

        auth.setUser(testUser().apply { isVerified = true })
        // Uri.EMPTY is enough, because the user's flags decide the answer first; VirificationSent
        // is the name as declared.
        assertEquals(Either.Left(VerifyFailure.AlreadyVerified), runBlocking { send.run(Uri.EMPTY) })
        auth.setUser(testUser().apply { isVerificationSent = true })
        assertEquals(Either.Left(VerifyFailure.VirificationSent), runBlocking { send.run(Uri.EMPTY) })
    }
}
