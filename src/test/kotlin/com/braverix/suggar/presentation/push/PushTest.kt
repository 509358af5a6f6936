/*
 * Starts FcmService as the system starts a registered service, feeds it Firebase messaging
 * intents, and checks the notifications it posts and the device token it writes to the users
 * document. deliver sends one intent per start and waits until the service stops itself with that
 * start's id, so each step sees the previous message fully handled. signedIn creates and signs in
 * Ana, and storedToken reads her fcm_token back from Firestore.
 */
package com.braverix.suggar.presentation.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.braverix.suggar.R
import com.braverix.suggar.SuggarApp
import com.braverix.suggar.awaitIo
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.domain.awaitMain
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.presentation.services.FcmService
import com.braverix.suggar.userRepository
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: FcmService, created as the system creates the registered service, gets the pushes. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Created once per test; every delivery starts this same service object again, as repeated
     * starts of a running service do.
     */
    private val service = Robolectric.buildService(FcmService::class.java).create()
    /**
     * Gives each delivery a new start id: 1 for the first, 2 for the second, and so on.
     */
    private var starts = 0

    /** The messaging side starts the service with [intent] and it handles it. */
    private fun deliver(intent: Intent) {
        service.withIntent(intent).startCommand(0, ++starts)
        // Robolectric's shadow records the id of the last stopSelf, so this holds only once the
        // service has stopped for this very start.
        awaitMain { shadowOf(service.get()).stopSelfId == starts }
    }

    private fun message(vararg data: Pair<String, String>) =
        Intent("com.google.firebase.MESSAGING_EVENT").apply { data.forEach { putExtra(it.first, it.second) } }

    private fun signedIn(): String {
        val users = userRepository()
        // The sign-up result is not checked; a failed sign-up shows up as a failed sign-in on the
        // next line.
        awaitIo { users.signUpEmail(UserRegisterRequest(email = "ana@mail.com", password = "secret", acceptedTerms = true)) }
        return awaitIo { users.signInEmail(UserLoginRequest("ana@mail.com", "secret")) }.getOrThrow().uid
    }

    private fun storedToken(uid: String) =
        FirebaseFirestore.getInstance().collection("users").document(uid).get().result!!["fcm_token"]

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)

    @Test
    fun newTokenIsStoredAndMatchAndChatMessagesAreShown() {
        val uid = signedIn()
        // The token travels in the token extra and must end up as fcm_token on the signed-in
        // user's document.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"))
        awaitMain { storedToken(uid) == "t1" }

        deliver(message("type" to "1", "match" to """{"match_uid":"m1","uids":["$uid","bea"]}""", "body" to "Bea likes you too"))
        assertEquals(app.getString(R.string.text_notification_new_match_title), notifications.allNotifications.single().title())

        val picture = File(app.cacheDir, "bea.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        deliver(message("type" to "2", "chatUid" to "c1", "senderName" to "Bea", "chatMessage" to "Hi!",
            "senderPicture" to Uri.fromFile(picture).toString()))
        // The chat notification is found by its channel, which is the chatUid c1; its title, text
        // and large icon come from senderName, chatMessage and senderPicture.
        val chat = notifications.allNotifications.single { it.channelId == "c1" }
        assertEquals("Bea", chat.title())
        assertEquals("Hi!", chat.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(chat.getLargeIcon())
    }

    @Test
    fun aMessageWithAMissingFieldOrAnotherTypeShowsNoneAndTheServiceGoesOn() {
        // A type 2 message without chatMessage and with a picture file that does not exist, then
        // an unknown type 3, post nothing.
        deliver(message("type" to "2", "chatUid" to "c1", "senderName" to "Bea", "senderPicture" to "file:/none"))
        deliver(message("type" to "3"))
        assertEquals(0, notifications.size())

        // Type 1 still posts with no other fields, which also shows the service handled a message
        // after the two it dropped.
        deliver(message("type" to "1"))
        assertEquals(1, notifications.size())
    }

    @Test
    fun theStartPushesAChangedDeviceTokenOfASignedInUser() {
        val uid = signedIn()
        // The new token is stored only on the device; the application's onCreate must then push it
        // to the server.
        Authenticator(app).deviceFcmToken = "t2"

        // The app starts again on what this device has stored.
        (app as SuggarApp).onCreate()

        awaitMain { storedToken(uid) == "t2" }
    }
}
