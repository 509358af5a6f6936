/*
 * Walks sign-in, sign-up, terms acceptance and sign-out through the app's screens, typing into
 * fields and tapping buttons as a user would. Afterwards it checks what reached the Firestore user
 * document, the realtime database and the Authenticator. Accounts a test needs beforehand are
 * created straight through the user repository by register, without the screens. Every interaction
 * first awaits its screen or text with awaitScreen or awaitMain, because navigation and server
 * answers arrive asynchronously on the main looper. Failures are checked by the text they show on
 * screen or under a field, and the main progress layout must be hidden again afterwards.
 */
package com.braverix.suggar.presentation.accounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.braverix.suggar.MainActivity
import com.braverix.suggar.R
import com.braverix.suggar.awaitIo
import com.braverix.suggar.awaitScreen
import com.braverix.suggar.currentScreen
import com.braverix.suggar.core.di.ProviderModule
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.domain.awaitMain
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.launchApp
import com.braverix.suggar.mainScreen
import com.braverix.suggar.startApp
import com.braverix.suggar.presentation.dialog.TermsAcceptanceDialog
import com.braverix.suggar.presentation.home.HomeFlowFragment
import com.braverix.suggar.presentation.login.LoginFragment
import com.braverix.suggar.presentation.profile.ProfileMenuFragment
import com.braverix.suggar.presentation.profile.edit.ProfileGalleryFragment
import com.braverix.suggar.presentation.signup.RegisterInterestsFragment
import com.braverix.suggar.presentation.signup.RegisterNewUserFragment
import com.braverix.suggar.presentation.signup.RegisterProfileEditFragment
import com.braverix.suggar.presentation.signup.RegisterProfileFragment
import com.braverix.suggar.presentation.signup.RegisterUserDataFragment
import com.braverix.suggar.presentation.ui.SuggarEditText
import com.braverix.suggar.userRepository
import com.braverix.suggar.visibleTexts
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Calendar
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 2, 3, 4 and 15 of JOBS.md, each run from the app's start through its screens. */
@RunWith(RobolectricTestRunner::class)
class AccountsJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The password is always "secret", so sign-ins use it. Passing acceptedTerms false prepares a
     * user who will be asked for the terms at home.
     */
    private fun register(email: String, acceptedTerms: Boolean = true) = awaitIo {
        userRepository().signUpEmail(UserRegisterRequest(email = email, password = "secret", acceptedTerms = acceptedTerms))
    }.getOrThrow()

    /**
     * Reads the user back through the repository instead of the Authenticator, so the asserts see
     * what was stored.
     */
    private fun storedUser(uid: String) = awaitIo { userRepository().getUser(uid) }.getOrThrow()

    /**
     * The raw Firestore document, for the fields read by key: fcm_token, online and lastSeen.
     */
    private fun userDocument(uid: String) = ProviderModule.provideFireStore().collection("users").document(uid).get().result!!

    /** The user's online flag in the realtime database, where the app keeps who is online. */
    private fun onlineStatus(uid: String): Boolean? {
        var status: Boolean? = null
        // Kept apart from status because a missing value also reads as null, so status alone
        // cannot tell a finished read from one not done yet.
        var read = false
        ProviderModule.provideFirebaseDb().reference.child("userStatus/$uid/online")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { status = snapshot.getValue(Boolean::class.java); read = true }
                // A cancelled read leaves read false, so awaitMain's ten-second wait then fails
                // the test.
                override fun onCancelled(error: DatabaseError) {}
            })
        awaitMain { read }
        return status
    }

    /**
     * Sets the text of the EditText inside a SuggarEditText field, not of the field's own view.
     */
    private fun View.type(id: Int, text: String) = findViewById<SuggarEditText>(id).editText.setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** The warning a SuggarEditText shows under its field, blank while hidden. */
    private fun View.warning(id: Int) = findViewById<SuggarEditText>(id).warningLabel.let { if (it.isShown) it.text.toString() else "" }

    private fun MainActivity.awaitText(res: Int) = awaitText(getString(res))
    /**
     * Matches by substring against every visible text in the window, so snackbars and dialogs
     * count as well as the current screen.
     */
    private fun MainActivity.awaitText(text: String) = awaitMain { visibleTexts(window.decorView).any { text in it } }
    /**
     * True while the main progress overlay is visible; after a failed attempt it must be hidden
     * again.
     */
    private fun MainActivity.progressShown() = findViewById<View>(R.id.mainProgressLayout).isShown

    /** The screen of the app's own navigation host: home holds its tabs in a host of its own. */
    private fun MainActivity.awaitHome() = awaitMain { (mainScreen() as? HomeFlowFragment)?.isResumed == true }

    /**
     * Fills in and submits the login screen, then returns without waiting for any answer.
     */
    private fun MainActivity.signIn(email: String, password: String) {
        val login = awaitScreen<LoginFragment>().requireView()
        login.type(R.id.loginUsername, email)
        login.type(R.id.loginPassword, password)
        login.tap(R.id.loginSignin)
    }

    /**
     * host is called again on every check because the hosting fragment can be replaced, as after
     * recreate. Exactly one resumed TermsAcceptanceDialog must be present.
     */
    private fun MainActivity.termsDialog(host: () -> Fragment?): View {
        awaitMain { host()!!.childFragmentManager.fragments.any { it is TermsAcceptanceDialog && it.isResumed } }
        return host()!!.childFragmentManager.fragments.filterIsInstance<TermsAcceptanceDialog>().single().requireView()
    }

    // Sign-up's steps, each filled with good input and left with its forward button.

    private fun MainActivity.openSignUp(): View {
        awaitScreen<LoginFragment>().requireView().tap(R.id.loginSignup)
        return awaitScreen<RegisterNewUserFragment>().requireView()
    }

    /**
     * Fills the first sign-up step with valid values and ticks the terms before going forward.
     */
    private fun MainActivity.newUserStep(email: String) = openSignUp().run {
        type(R.id.signupFullname, "Ana"); type(R.id.signupMail, email)
        type(R.id.signupPassword, "secret"); type(R.id.signupPasswordConfirm, "secret")
        tap(R.id.signupTerms); tap(R.id.registerStepForward)
    }

    private fun View.pickBirthday(birthday: Calendar) = findViewById<WheelDatePicker>(R.id.userDataBirthday).run {
        // WheelDatePicker months start at 1 while Calendar.MONTH starts at 0, hence the + 1.
        setSelectedYear(birthday.get(Calendar.YEAR)); setSelectedMonth(birthday.get(Calendar.MONTH) + 1)
        setSelectedDay(birthday.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The name of the country item currently selected on the wheel.
     */
    private fun View.country() = findViewById<WheelPicker>(R.id.userDataCountry).run { data[currentItemPosition] }

    private fun MainActivity.userDataStep() = awaitScreen<RegisterUserDataFragment>().requireView().run {
        // A fixed birthday well over the minimum age, the female choice and Peru; the sign-up test
        // later expects gender 1 and this birthday's year.
        pickBirthday(Calendar.getInstance().apply { set(1990, 4, 20) }); tap(R.id.userDataFemale)
        findViewById<WheelPicker>(R.id.userDataCountry).run { setSelectedItemPosition(data.indexOf("Peru")) }
        tap(R.id.registerStepForward)
    }

    private fun MainActivity.interestsStep() = awaitScreen<RegisterInterestsFragment>().requireView().run {
        // Choosing interest in men alone is enough to pass the interests check.
        tap(R.id.lfMale); tap(R.id.registerStepForward)
    }

    /** Adds a picture from the gallery: Android hands back a small image file the user picked. */
    private fun MainActivity.addPicture() {
        awaitScreen<RegisterProfileFragment>().requireView().tap(R.id.profilePhotoAdd)
        awaitScreen<ProfileGalleryFragment>().requireView().tap(R.id.profilePhotoCard1)
        // The tap starts an activity for a result, which Robolectric records instead of opening a
        // gallery, and its action must be ACTION_PICK.
        val pick = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = File(app.cacheDir, "picked.png")
        // An 8x8 RGB PNG written to the cache dir serves as the picked picture.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file)
        // Hands back the file's Uri as the result for that same pick intent.
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Leaves the gallery screen and returns to the profile step.
        onBackPressed()
    }

    @Test
    fun `job 2 - sign in gets a registered user home and online, a bad login shows its failure on login`() {
        // Registered up front so that only the login path runs through the screens.
        val uid = register("ana@mail.com").uid
        // Set before launch so that signing in has a device token to store in fcm_token.
        Authenticator(app).deviceFcmToken = "device-token"
        val activity = launchApp()
        activity.signIn("ana@mail.com", "wrong")
        activity.awaitText("Wrong password")
        // the failure's snackbar times out before the next sign in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // An unknown e-mail gets its own message naming the address, separate from the
        // wrong-password one.
        activity.signIn("bob@mail.com", "secret")
        activity.awaitText("No account uses the e-mail bob@mail.com")
        // Both failures leave the user on login with the progress hidden.
        assertTrue(activity.mainScreen() is LoginFragment)
        assertFalse(activity.progressShown())

        activity.signIn("ana@mail.com", "secret")
        activity.awaitHome()
        assertEquals(uid, Authenticator(app).getCurrentUser()!!.uid)
        // Signing in sets the user online in the realtime database and stores the device token on
        // the user's document.
        assertEquals(listOf(true, "device-token"), listOf(onlineStatus(uid), userDocument(uid)["fcm_token"]))
    }

    @Test
    fun `job 3 - sign up shows each step's failure, then creates the account with its picture and opens home`() {
        val activity = launchApp()
        val welcome = activity.openSignUp()
        // Each forward tap is followed by one expected failure, in this order: e-mail format,
        // password match, full name, terms. The fields are corrected one at a time to step through
        // them.
        welcome.type(R.id.signupMail, "ana@")
        welcome.tap(R.id.registerStepForward)
        assertEquals(activity.getString(R.string.failure_register_email_format), welcome.warning(R.id.signupMail))
        welcome.type(R.id.signupMail, "ana@mail.com")
        welcome.type(R.id.signupPassword, "secret")
        welcome.type(R.id.signupPasswordConfirm, "secret2")
        welcome.tap(R.id.registerStepForward)
        assertEquals(activity.getString(R.string.failure_register_password_match), welcome.warning(R.id.signupPasswordConfirm))
        welcome.type(R.id.signupPasswordConfirm, "secret")
        welcome.tap(R.id.registerStepForward)
        assertEquals(activity.getString(R.string.failure_register_fullname_empty), welcome.warning(R.id.signupFullname))
        welcome.type(R.id.signupFullname, "Ana")
        welcome.tap(R.id.registerStepForward)
        // The terms failure is not shown under a field, so it is awaited as on-screen text.
        activity.awaitText(R.string.failure_register_terms_accept)
        welcome.tap(R.id.signupViewTerms)
        // Accepting in the dialog lets the next forward tap move on to the user data step.
        activity.termsDialog { activity.awaitScreen<RegisterNewUserFragment>() }.tap(R.id.dialogTermsAccept)
        welcome.tap(R.id.registerStepForward)

        // Going forward with nothing picked fails the minimum-age check.
        activity.awaitScreen<RegisterUserDataFragment>().requireView().tap(R.id.registerStepForward)
        activity.awaitText(R.string.failure_register_minimum_age)
        activity.userDataStep()
        activity.awaitScreen<RegisterInterestsFragment>().requireView().tap(R.id.registerStepForward)
        activity.awaitText(R.string.failure_register_no_interest)
        activity.interestsStep()
        // On the profile step the forward control is registerNavAction, and it is refused while
        // there is no picture.
        activity.awaitScreen<RegisterProfileFragment>().requireView().tap(R.id.registerNavAction)
        activity.awaitText(R.string.failure_register_picture_required)
        activity.addPicture()
        // Opens the about-me editor through the edit button inside the profileAboutMe block.
        activity.awaitScreen<RegisterProfileFragment>().requireView().findViewById<View>(R.id.profileAboutMe).tap(R.id.cmSuggarEdit)
        val edit = activity.awaitScreen<RegisterProfileEditFragment>().requireView()
        awaitMain { edit.findViewById<View>(R.id.pAbmeSuggarField) != null }
        edit.type(R.id.pAbmeSuggarField, "Dinner by the sea")
        edit.tap(R.id.profileNavAction)
        activity.awaitScreen<RegisterProfileFragment>().requireView().tap(R.id.registerNavAction)

        activity.awaitHome()
        val user = storedUser(Authenticator(app).getCurrentUser()!!.uid)
        // The female choice is stored as gender 1, and Date.year counts from 1900.
        assertEquals(listOf("ana@mail.com", "Ana", 1, 1990, "Dinner by the sea"),
            listOf(user.email, user.userFullName, user.gender, user.birthday.year + 1900, user.aboutMe))
        assertTrue(user.lfMale && user.isAcceptedTerms)
        val uploaded = Uri.parse(user.profilePicturesUris.single()).path!!
        // The single picture was uploaded under the user's uid as 0.jpeg, and its path points at
        // an existing local file.
        assertTrue(uploaded.endsWith("user_profile_pictures/${user.uid}/0.jpeg") && File(uploaded).isFile)
    }

    @Test
    fun `sign up lets through who turns 18 today, and not who turns 18 tomorrow`() {
        val activity = launchApp()
        activity.newUserStep("ana@mail.com")
        val userData = activity.awaitScreen<RegisterUserDataFragment>().requireView()
        // Eighteen years ago plus one day means turning 18 tomorrow, which is refused.
        userData.pickBirthday(Calendar.getInstance().apply { add(Calendar.YEAR, -18); add(Calendar.DAY_OF_MONTH, 1) })
        userData.tap(R.id.registerStepForward)
        activity.awaitText(R.string.failure_register_minimum_age)
        // Exactly eighteen years ago today passes and reaches the interests step.
        userData.pickBirthday(Calendar.getInstance().apply { add(Calendar.YEAR, -18) })
        userData.tap(R.id.registerStepForward)
        activity.awaitScreen<RegisterInterestsFragment>()
    }

    @Test
    fun `signing up with an e-mail in use shows the server's answer and stays in sign up`() {
        // The e-mail is taken before the app starts, so only the final submit can fail.
        register("ana@mail.com")
        val activity = launchApp()
        activity.newUserStep("ana@mail.com")
        activity.userDataStep()
        activity.interestsStep()
        activity.addPicture()
        activity.awaitScreen<RegisterProfileFragment>().requireView().tap(R.id.registerNavAction)
        // The server's message is shown, the profile step stays current, the progress is hidden
        // and no user is signed in.
        activity.awaitText("The e-mail ana@mail.com is already in use")
        assertTrue(activity.currentScreen() is RegisterProfileFragment)
        assertFalse(activity.progressShown())
        assertNull(Authenticator(app).getCurrentUser())

        // back at the user data step, the country chosen there is still chosen
        activity.awaitScreen<RegisterProfileFragment>().requireView().tap(R.id.registerStepBack)
        activity.awaitScreen<RegisterInterestsFragment>().requireView().tap(R.id.registerStepBack)
        assertEquals("Peru", activity.awaitScreen<RegisterUserDataFragment>().requireView().country())
    }

    @Test
    fun `job 4 - terms not yet accepted are asked at home - rejecting signs out, accepting stores it`() {
        // Registered without accepting the terms, so home asks for them after sign-in.
        val uid = register("ana@mail.com", acceptedTerms = false).uid
        val phone = startApp()
        var activity = phone.get()
        activity.signIn("ana@mail.com", "secret")
        activity.awaitHome()
        // Rejecting signs the user out and returns to login.
        activity.termsDialog { activity.mainScreen() }.tap(R.id.dialogTermsReject)
        activity.awaitScreen<LoginFragment>()
        assertNull(Authenticator(app).getCurrentUser())

        activity.signIn("ana@mail.com", "secret")
        activity.awaitHome()
        // Waits for the dialog again on the second sign-in before the phone is turned.
        activity.termsDialog { activity.mainScreen() }
        // turned while asked, the phone shows the one dialog still there, which still answers
        phone.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate replaces the activity, so the new one is taken from the controller before
        // looking for the dialog.
        activity = phone.get()
        activity.termsDialog { activity.mainScreen() }.tap(R.id.dialogTermsAccept)
        // Both the stored user and the Authenticator's user must record the acceptance, and the
        // condition is polled because the store is written asynchronously.
        awaitMain { storedUser(uid).isAcceptedTerms && Authenticator(app).getCurrentUser()!!.isAcceptedTerms }
        assertTrue(activity.mainScreen() is HomeFlowFragment)
    }

    @Test
    fun `job 15 - sign out from the profile menu clears the user and token, sets them offline and shows login`() {
        val uid = register("ana@mail.com").uid
        Authenticator(app).deviceFcmToken = "device-token"
        val activity = launchApp()
        activity.signIn("ana@mail.com", "secret")
        activity.awaitHome()
        // The profile menu is reached from home's profile button.
        activity.mainScreen()!!.requireView().tap(R.id.homeProfile)
        // Recorded before the tap, so a lastSeen written at sign-out must be at or after it.
        val signedOutAt = System.currentTimeMillis()
        activity.awaitScreen<ProfileMenuFragment>().requireView().tap(R.id.profileLogout)

        activity.awaitScreen<LoginFragment>()
        // After sign-out the realtime online entry reads as null, while the Firestore document
        // keeps online set to false.
        awaitMain { onlineStatus(uid) == null }
        assertNull(Authenticator(app).getCurrentUser())
        assertNull(Authenticator(app).deviceFcmToken)
        assertNull(userDocument(uid)["fcm_token"])
        assertEquals(false, userDocument(uid)["online"])
        // lastSeen comes back as a Double, compared here with milliseconds from
        // System.currentTimeMillis.
        assertTrue((userDocument(uid)["lastSeen"] as Double) >= signedOutAt)
    }
}
