/*
 * Drives MainActivity under Robolectric through the profile menu, profile editor, verification and
 * subscription screens, and checks both what the screens show and what ends up in the Firestore
 * that ProviderModule provides. Each test first calls signIn, which registers and signs in Ana
 * through the app's repository and can plant fields on her users document. It then calls
 * openProfileMenu, which starts the activity and taps from the match screen to the profile menu.
 * Those two helpers set the controller, activity and uid fields that the tests read afterwards,
 * and BillingClient.ownedPurchases is static and shared by every test, so it is emptied after each
 * one.
 */
package com.braverix.suggar.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.braverix.suggar.MainActivity
import com.braverix.suggar.R
import com.braverix.suggar.awaitIo
import com.braverix.suggar.awaitScreen
import com.braverix.suggar.core.di.ProviderModule
import com.braverix.suggar.core.exception.PlayStoreFailure
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.domain.awaitMain
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.presentation.dialog.GeneralDialog
import com.braverix.suggar.presentation.match.MatchFragment
import com.braverix.suggar.presentation.profile.edit.ProfileEditFragment
import com.braverix.suggar.presentation.profile.edit.ProfileGalleryFragment
import com.braverix.suggar.presentation.profile.edit.UserGender
import com.braverix.suggar.presentation.profile.edit.UserRelationship
import com.braverix.suggar.presentation.subscription.SubscriptionBenefitsDialog
import com.braverix.suggar.presentation.subscription.SubscriptionFragment
import com.braverix.suggar.presentation.subscription.SubscriptionViewModel
import com.braverix.suggar.presentation.ui.SuggarEditText
import com.braverix.suggar.presentation.ui.SuggarProfileOption
import com.braverix.suggar.presentation.ui.SuggarSubButton
import com.braverix.suggar.presentation.verify.VerifyFailure
import com.braverix.suggar.presentation.verify.VerifyFragment
import com.braverix.suggar.presentation.verify.VerifyInstructionsFragment
import com.braverix.suggar.presentation.verify.VerifyViewModel
import com.braverix.suggar.userRepository
import com.braverix.suggar.visibleTexts
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs 11 to 14: the signed-in user's profile, its editing, verification and subscription. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Kept after setup so a test can pause, resume or recreate the activity; openProfileMenu sets
     * it anew in every test.
     */
    private lateinit var app: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var uid: String

    /**
     * ownedPurchases lives in the BillingClient companion object, so a purchase added in one test
     * would otherwise still be owned in the next.
     */
    @After
    fun clearPurchases() = BillingClient.ownedPurchases.clear()

    /** Signs Ana up and in through the app's repository, with [server] fields the server set. */
    private fun signIn(server: Map<String, Any> = emptyMap()) {
        val users = userRepository()
        // Born thirty years and one day before today, so the thirtieth birthday has already passed
        // whether or not the app counts the birthday itself, and the screens show the age as 30,
        // as in "Ana, 30".
        val thirtyYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_YEAR, -1) }.time
        uid = awaitIo {
            users.signUpEmail(UserRegisterRequest(email = "ana@mail.com", password = "secret", acceptedTerms = true,
                userFullName = "Ana", birthday = thirtyYearsAgo, gender = UserGender.FEMALE, country = "Spain",
                state = "Madrid", lfMale = true, relStatus = UserRelationship.SINGLE))
        }.getOrThrow().uid
        // The fields are written after sign-up and before sign-in, so they are already on the
        // users document when Ana signs in; an empty map writes nothing.
        if (server.isNotEmpty()) ProviderModule.provideFireStore().collection("users").document(uid).update(server)
        awaitIo { users.signInEmail(UserLoginRequest("ana@mail.com", "secret")) }.getOrThrow()
    }

    /** Starts the app as launchApp() does, keeping its controller to pause and resume it, and taps the profile tab. */
    private fun openProfileMenu(): ProfileMenuFragment {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = app.get()
        activity.awaitScreen<MatchFragment>()
        activity.findViewById<View>(R.id.homeProfile).performClick()
        return activity.awaitScreen()
    }

    /**
     * Reads the task's result straight away without waiting, and !! fails the test on a missing
     * snapshot; a field is then read by name, as in server("users", uid)["premium"].
     */
    private fun server(collection: String, document: String) =
        ProviderModule.provideFireStore().collection(collection).document(document).get().result!!

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** Taps the view [id], which the user must be able to see. */
    private fun View.tap(id: Int) = findViewById<View>(id).let { assertTrue(it.isShown); it.performClick() }

    /** A picture as the gallery app hands it back: a JPEG file. */
    private fun galleryPicture(): Uri {
        val file = File(activity.cacheDir, "picked.jpeg")
        file.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Answers the activity the screen started for a result, as the picker app would. */
    private fun pickFromGallery(uri: Uri) {
        val shadow = shadowOf(activity)
        // Takes the most recent start-for-result request, and the ACTION_PICK check makes sure the
        // screen asked for a picture to be picked.
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private val tap: (View) -> Unit = { it.performClick() }
    private fun type(text: String): (View) -> Unit = { (it as SuggarEditText).editText.setText(text) }

    /** Each page of the profile editor, in pager order: the view the user changes there, and how. */
    private val edits: List<Pair<Int, (View) -> Unit>> = listOf(
        R.id.lfFemale to tap,
        R.id.pRelDivorced to tap,
        R.id.pEduBachelor to tap,
        R.id.pOccupation to type("Pilot"),
        R.id.pSalOp2 to tap,
        R.id.languagesMultiselector to { list ->
            awaitMain { visibleTexts(list).contains("Afrikaans") }
            (list as ViewGroup).children.first { (it as TextView).text == "Afrikaans" }.performClick()
        },
        R.id.pBodyFit to tap,
        R.id.pEyesGreen to tap,
        R.id.pHairTypeCurly to tap,
        R.id.pMusJazz to tap,
        R.id.pAbmeSuggarField to type("I paint"),
        R.id.pIddateField to type("A picnic"),
    )

    @Test
    fun profileShowsTheSignedInUser() {
        // Verified, a balance of 12 and premium on the server, plus an owned tier-one purchase,
        // put every badge on the menu in its on state.
        signIn(mapOf("verified" to true, "coin_balance" to 12, "premium" to true))
        BillingClient.ownedPurchases.add(Purchase("order-1", "token-1", "suggar_sub_tier_1", 0L))
        val menu = openProfileMenu().requireView()

        assertEquals("Ana, 30", menu.text(R.id.profileNameAge))
        assertEquals("12 coins", menu.text(R.id.profileCoinBalance))
        // The premium badge goes through awaitMain, while the verified badge next to it is
        // asserted at once.
        awaitMain { menu.findViewById<View>(R.id.profilePremium).isShown }
        assertTrue(menu.findViewById<View>(R.id.profileVerified).isShown)
        assertFalse(menu.findViewById<View>(R.id.profileVerifyAccount).isShown)
        assertEquals("Manage subscription", menu.text(R.id.profileBecomePremium))

        menu.findViewById<View>(R.id.profileEditProfile).performClick()
        val texts = visibleTexts(activity.awaitScreen<ProfileFragment>().requireView())
        // "Madrid, Spain" joins the sign-up state and country, "Men" comes from lfMale and
        // "Single" from the relationship status.
        assertTrue(texts.containsAll(listOf("Ana, 30", "Madrid, Spain", "Men", "Single")))
    }

    @Test
    fun editedProfileIsSavedAndShown() {
        signIn()
        openProfileMenu().requireView().tap(R.id.profileEditProfile)
        var profile = activity.awaitScreen<ProfileFragment>().requireView()

        // The editor is opened from the interests option's edit button, and the loop below expects
        // it to show the first page, lfFemale, without stepping forward.
        profile.findViewById<SuggarProfileOption>(R.id.profileInterests).findViewById<View>(R.id.cmSuggarEdit).performClick()
        val editor = activity.awaitScreen<ProfileEditFragment>().requireView()
        val pager = editor.findViewById<ViewPager2>(R.id.homeProfileViewPager)
        edits.forEachIndexed { page, (id, edit) ->
            if (page > 0) editor.tap(R.id.profileNavStepForward)
            awaitMain { pager.findViewById<View>(id)?.isShown == true }
            edit(pager.findViewById(id))
        }
        editor.tap(R.id.profileNavAction)
        profile = activity.awaitScreen<ProfileFragment>().requireView()

        profile.tap(R.id.profilePhotoAdd)
        activity.awaitScreen<ProfileGalleryFragment>().requireView().tap(R.id.profilePhotoCard1)
        pickFromGallery(galleryPicture())
        activity.onBackPressed()
        activity.awaitScreen<ProfileFragment>().requireView().tap(R.id.homeProfileSave)

        activity.awaitScreen<ProfileMenuFragment>().requireView().tap(R.id.profileEditProfile)
        profile = activity.awaitScreen<ProfileFragment>().requireView()
        // "Men, Women" is the sign-up lfMale plus the tapped lfFemale, and "$200K a year" is the
        // label of pSalOp2; the other entries are the taps and texts of edits, in the same order.
        assertEquals(listOf("Men, Women", "Divorced", "Bachelor's degree", "Pilot", "$200K a year", "Afrikaans", "Fit",
            "Green", "Curly", "Jazz", "I paint", "A picnic"),
            profile.findViewById<ViewGroup>(R.id.profileInterests).parent.let { it as ViewGroup }.children
                .filterIsInstance<SuggarProfileOption>().map { it.findViewById<TextView>(R.id.cmSuggarDescription).text.toString() }.toList())
        // single fails unless exactly one picture is stored; it is numbered 0 and kept under the
        // user's uid.
        val picture = awaitIo { userRepository().getUser(uid) }.getOrThrow().profilePicturesUris.single()
        assertTrue(picture, picture.endsWith("user_profile_pictures/$uid/0.jpeg"))
    }

    @Test
    fun verificationIsSentOnceWithAPhoto() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openProfileMenu().requireView().tap(R.id.profileVerifyAccount)
        activity.awaitScreen<VerifyInstructionsFragment>().requireView().tap(R.id.verifyInstructionsContinue)
        val screen = activity.awaitScreen<VerifyFragment>()
        val verify = screen.requireView()

        verify.tap(R.id.verifyTakePhoto)
        awaitMain { verify.findViewById<View>(R.id.verifySend).isShown }
        verify.tap(R.id.verifySend)
        awaitMain { screen.childFragmentManager.fragments.any { it is GeneralDialog } }
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<GeneralDialog>().single()
        assertEquals("Request sent", dialog.requireView().text(R.id.dialogGeneralTitle))
        // The request document is keyed by uid, and the photo is stored under that uid with the
        // uid as its file name.
        val photo = server("pending_user_verifications", uid)["photo_url"] as String
        assertTrue(photo, photo.endsWith("user_verification_pictures/$uid/$uid.jpeg"))
        assertEquals(true, server("users", uid)["verification_sent"])

        dialog.requireDialog().cancel()
        verify.tap(R.id.verifyClose)
        verify.tap(R.id.verifyGallery)
        pickFromGallery(galleryPicture())
        verify.tap(R.id.verifySend)
        val model = ViewModelProvider(screen).get(VerifyViewModel::class.java)
        // The repeat send, made through the gallery this time, must end in VirificationSent with
        // the progress overlay hidden, so the screen is not left blocked.
        awaitMain { model.failure.value == VerifyFailure.VirificationSent }
        assertFalse(activity.findViewById<View>(R.id.mainProgressLayout).isShown)
    }

    @Test
    fun unpaidPurchaseIsRefusedAndALapsedPremiumRemoved() {
        signIn(mapOf("premium" to true))
        BillingClient.ownedPurchases.add(Purchase("order-1", "token-1", "suggar_sub_tier_1", 0L))
        openProfileMenu().requireView().tap(R.id.profileBecomePremium)
        val screen = activity.awaitScreen<SubscriptionFragment>()
        // A user who is already premium is not shown the benefits dialog, unlike in
        // aFreeUserIsShownThePremiumBenefitsFirst.
        assertTrue(screen.childFragmentManager.fragments.none { it is SubscriptionBenefitsDialog })
        val tiers = listOf(R.id.subTier1, R.id.subTier2, R.id.subTier3).map { screen.requireView().findViewById<SuggarSubButton>(it) }
        awaitMain { tiers.all { it.subscriptionInfo != null } }
        assertEquals(listOf("1 month", "3 months", "6 months"), tiers.map { it.text(R.id.suggar_sub_title) })
        assertEquals(listOf(true, false, false), tiers.map { it.isChecked })

        // Choosing the six-month tier starts a purchase flow, which BillingClient answers with
        // USER_CANCELED and no purchase; the view model must then report PurchaseCanceled, hide
        // the progress overlay and leave premium on the server as it was.
        tiers[2].performClick()
        val model = ViewModelProvider(screen).get(SubscriptionViewModel::class.java)
        awaitMain { model.failure.value == PlayStoreFailure.PurchaseCanceled }
        assertFalse(activity.findViewById<View>(R.id.mainProgressLayout).isShown)
        assertEquals(true, server("users", uid)["premium"])

        // With the purchase gone, pausing and resuming the activity must lead the app to set
        // premium false on the server, and the menu to drop the badge and offer to become premium.
        BillingClient.ownedPurchases.clear()
        app.pause().resume()
        awaitMain { server("users", uid)["premium"] == false }
        activity.onBackPressed()
        val menu = activity.awaitScreen<ProfileMenuFragment>().requireView()
        awaitMain { !menu.findViewById<View>(R.id.profilePremium).isShown }
        assertEquals("Become premium", menu.text(R.id.profileBecomePremium))
    }

    @Test
    fun aFreeUserIsShownThePremiumBenefitsFirst() {
        signIn()
        openProfileMenu().requireView().tap(R.id.profileBecomePremium)
        awaitMain { activity.awaitScreen<SubscriptionFragment>().childFragmentManager.fragments.any { it is SubscriptionBenefitsDialog } }
        // turned, the phone keeps the one dialog, which still closes
        app.recreate()
        // Idling the main looper runs what the recreation queued, and app.get() then gives the new
        // activity instance, since the old one is gone.
        shadowOf(Looper.getMainLooper()).idle()
        activity = app.get()
        val screen = activity.awaitScreen<SubscriptionFragment>()
        // single fails if the restored screen holds no benefits dialog, or two of them.
        screen.childFragmentManager.fragments.filterIsInstance<SubscriptionBenefitsDialog>().single()
            .requireView().tap(R.id.dialogSubAction)
        awaitMain { screen.childFragmentManager.fragments.none { it is SubscriptionBenefitsDialog } }
    }
}
