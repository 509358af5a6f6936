/*
 * Covers the meeting screens end to end under Robolectric: the card stack, the world pages, user
 * details and the liked-me page, each starting from accounts made on the backend through
 * userRepository. Sign-up derives each user's search preference from the gender, so women look for
 * men and men for women, and that decides who appears to whom. Likes are checked by reading both
 * stored copies, the receiver's received_likes entry and the sender's sent_likes entry, and
 * comparing them with what liked builds. Premium tests add an owned purchase before the app
 * starts, and the After hook empties that list so no test inherits a subscription.
 */
package com.braverix.suggar.presentation.meeting

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.braverix.suggar.MainActivity
import com.braverix.suggar.R
import com.braverix.suggar.allFragments
import com.braverix.suggar.awaitIo
import com.braverix.suggar.awaitScreen
import com.braverix.suggar.core.di.ProviderModule
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.currentScreen
import com.braverix.suggar.data.model.LikeFirebase
import com.braverix.suggar.domain.awaitMain
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.launchApp
import com.braverix.suggar.startApp
import com.braverix.suggar.swipe
import com.braverix.suggar.presentation.chatlist.ChatListFragment
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeFragment
import com.braverix.suggar.presentation.chatlist.matched.MatchedFragment
import com.braverix.suggar.presentation.dialog.GeneralDialog
import com.braverix.suggar.presentation.match.MatchCardStackAdapter
import com.braverix.suggar.presentation.match.MatchFragment
import com.braverix.suggar.presentation.profile.edit.UserGender
import com.braverix.suggar.presentation.profile.edit.UserMusicType
import com.braverix.suggar.presentation.profile.edit.UserRelationship
import com.braverix.suggar.presentation.subscription.SubscriptionBenefitsDialog
import com.braverix.suggar.presentation.user.details.UserDetailsFragment
import com.braverix.suggar.presentation.world.WorldFragment
import com.braverix.suggar.presentation.world.WorldPageNearby
import com.braverix.suggar.presentation.world.WorldPagePremium
import com.braverix.suggar.userRepository
import com.braverix.suggar.visibleTexts
import java.util.Date
import kotlinx.android.synthetic.main.chat_list_fragment.view.*
import kotlinx.android.synthetic.main.chat_list_liked_me_page.view.*
import kotlinx.android.synthetic.main.chat_list_matched_page.view.*
import kotlinx.android.synthetic.main.match_fragment.*
import kotlinx.android.synthetic.main.match_item_card.view.*
import kotlinx.android.synthetic.main.world_page_nearby.view.*
import kotlinx.android.synthetic.main.world_page_premium.view.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Match, world, user details and liked me, each from the app's start with users signed up on its backend. */
@RunWith(RobolectricTestRunner::class)
class MeetingTest {

    private val users = userRepository()

    /**
     * Every account gets the same password and an email built from its name, so signIn needs only
     * the User; request runs last on the built request, so a test can set profile fields on top of
     * these defaults.
     */
    private fun signUp(name: String, gender: UserGender, state: String = "Lima", request: UserRegisterRequest.() -> Unit = {}) =
        awaitIo {
            users.signUpEmail(UserRegisterRequest(email = "$name@mail.com", password = "secret", userFullName = name,
                acceptedTerms = true, gender = gender, country = "Peru", state = state,
                lfMale = gender == UserGender.FEMALE, lfFemale = gender == UserGender.MALE).apply(request))
        }.getOrThrow()

    /**
     * It returns the signed-in User, which tests keep as "me".
     */
    private fun signIn(user: User) = awaitIo { users.signInEmail(UserLoginRequest(user.email, "secret")) }.getOrThrow()

    /** Signs in a premium subscriber: premium on the backend, with the purchase the billing stand-in reports. */
    private fun signInPremium(user: User): User {
        signIn(user)
        BillingClient.ownedPurchases.add(Purchase("order", "token", "suggar_sub_tier_1", 0))
        // Premium is then set on the backend for this uid; the purchase added just before is what
        // the app sees when it checks the store.
        return awaitIo { users.activatePremium(user.uid) }.getOrThrow()
    }

    /**
     * This runs after every test, so purchases added by signInPremium never leak into the next
     * one.
     */
    @After
    fun unsubscribe() = BillingClient.ownedPurchases.clear()

    /** The backend's copies of [from]'s like of [to]: the receiver's, then the sender's. */
    private fun likes(from: User, to: User) = listOf("${to.uid}/received_likes/${from.uid}", "${from.uid}/sent_likes/${to.uid}")
        .map { ProviderModule.provideFireStore().collection("users").document(it).get().result!!.toObject(LikeFirebase::class.java) }

    /**
     * The pair liked builds is what likes reads when a like with that flag is stored: the
     * receiver's copy names the sender and the sender's copy names the receiver. For example,
     * liked(me, ana) gives [LikeFirebase(me.uid, true), LikeFirebase(ana.uid, true)].
     */
    private fun liked(from: User, to: User, like: Boolean = true) = listOf(LikeFirebase(from.uid, like), LikeFirebase(to.uid, like))

    /**
     * The helper polls until find yields something, then calls find once more, so the returned
     * value comes from a lookup made after the wait.
     */
    private fun <T> awaitView(find: () -> T?): T {
        awaitMain { find() != null }
        return find()!!
    }

    /** A pager page: the pagers here keep their pages as children of their screen. */
    private inline fun <reified T : Fragment> MainActivity.page(): View =
        awaitView { allFragments().filterIsInstance<T>().firstOrNull()?.view }

    /**
     * Only laid-out children are searched, and the match is a substring of the joined visible
     * texts, so a row counts if any of its texts contains the name.
     */
    private fun RecyclerView.row(name: String) = awaitView { children.firstOrNull { name in visibleTexts(it).joinToString() } }

    /**
     * This lists all child fragments, dialogs or not; callers filter by type.
     */
    private fun Fragment.dialogs() = childFragmentManager.fragments

    /**
     * Titles come in the order the dialogs were added, so last() is the newest one.
     */
    private fun MatchFragment.dialogTitles() = dialogs().filterIsInstance<GeneralDialog>().map { it.title }

    @Test
    fun matchSwipesLikeAndDislikeTheUsersLookedForAndTheRewardAddsCoins() {
        val ana = signUp("Ana", UserGender.FEMALE)
        val bea = signUp("Bea", UserGender.FEMALE)
        // Carl is a man looking for women, so for Max only Ana and Bea are candidates.
        signUp("Carl", UserGender.MALE)
        val me = signIn(signUp("Max", UserGender.MALE))

        val match = launchApp().awaitScreen<MatchFragment>()
        val stack = match.matchCardStack
        awaitMain { stack.childCount == 1 }
        // The two candidates may come in either order, so the check below compares uids as sets.
        val (first, second) = (stack.adapter as MatchCardStackAdapter).currentList
        assertEquals(setOf(ana.uid, bea.uid), setOf(first.uid, second.uid))
        assertEquals(first.userFullName, stack.getChildAt(0).matchCardName.text)
        // A positive drag likes the first card and a negative drag below dislikes the second.
        swipe(stack, stack.width * 0.6f)
        awaitMain { stack.getChildAt(0)?.matchCardName?.text == second.userFullName }
        swipe(stack, -stack.width * 0.6f)
        // After both swipes the stack is empty and "No more profiles" is the only dialog.
        awaitMain { match.dialogTitles() == listOf("No more profiles") }
        assertEquals(liked(me, first), likes(me, first))
        assertEquals(liked(me, second, like = false), likes(me, second))

        // the coin button offers an ad, and watching it earns its coins
        match.matchCoin.performClick()
        // The test waits for the dialog to be resumed so that its view exists before its button is
        // clicked.
        awaitMain { match.dialogTitles().last() == "Earn coins" && match.dialogs().last().isResumed }
        val offer = match.dialogs().last() as GeneralDialog
        assertEquals("Watch an ad to earn 5 coins?", offer.message)
        offer.requireView().findViewById<View>(R.id.dialogGeneralPositive).performClick()
        awaitMain { match.dialogTitles().last() == "Reward received" }
        assertEquals("You now have 5 coins.", (match.dialogs().last() as GeneralDialog).message)
        // The balance goes from 0 to 5, matching the reward message.
        assertEquals(5, awaitIo { users.getUser(me.uid) }.getOrThrow().coinBalance)
        // the watched ad is replaced by a new one, so the button offers another
        match.matchCoin.performClick()
        // Waiting for the reward dialog to leave the top shows that a second click opened a new
        // dialog.
        awaitMain { match.dialogTitles().last() != "Reward received" }
        assertEquals("Earn coins", match.dialogTitles().last())

        // both were seen: a new start has no candidates and says so
        val again = launchApp().awaitScreen<MatchFragment>()
        awaitMain { again.dialogTitles() == listOf("No more profiles") }
        assertEquals(0, again.matchCardStack.childCount)
    }

    @Test
    fun userDetailsFromAMatchCardShowThatUsersFields() {
        signUp("Ana", UserGender.FEMALE) {
            // 30 × 366 days is 10,980 days, more than 30 years of 365.25 days (about 10,958) and
            // fewer than 31 (about 11,323), so the age shows as 30 whatever the leap years.
            birthday = Date(System.currentTimeMillis() - 30L * 366 * 24 * 3600 * 1000)
            aboutMe = "Loves hiking"
            occupation = "Pilot"
            relStatus = UserRelationship.SINGLE
            languageCodes = listOf("fr")
            favMusic = listOf(UserMusicType.JAZZ, UserMusicType.ROCK)
            idealDate = "A picnic"
        }
        signIn(signUp("Max", UserGender.MALE))

        val activity = launchApp()
        val match = activity.awaitScreen<MatchFragment>()
        awaitMain { match.matchCardStack.childCount == 1 }
        // The details button on the top card opens that user's details screen.
        match.matchCardStack.getChildAt(0).matchGalleryDetails.performClick()
        val details = visibleTexts(activity.awaitScreen<UserDetailsFragment>().requireView())
        // "Men" comes from lfMale, which signUp sets for a woman; "fr" shows as French, and the
        // music choices are joined with " / ".
        assertTrue(details.toString(), details.containsAll(listOf("Ana, 30", "Lima, Peru", "Loves hiking", "Men",
            "Single", "Pilot", "French", "Jazz / Rock", "A picnic")))
    }

    @Test
    fun worldListsNearbyAndPremiumUsersAndLikesFromTheList() {
        val ana = signUp("Ana", UserGender.FEMALE)
        // Bea is premium and lives in Cusco, Ana is in Lima with Max, and Cleo is in Cusco without
        // premium, so each list below should show exactly one user.
        signInPremium(signUp("Bea", UserGender.FEMALE, state = "Cusco"))
        signUp("Cleo", UserGender.FEMALE, state = "Cusco")
        val me = signInPremium(signUp("Max", UserGender.MALE))

        val phone = startApp()
        val match = phone.get().awaitScreen<MatchFragment>()
        // The test waits for premium before tapping discover, since without it the tap opens the
        // benefits dialog instead of the world screen.
        awaitMain { phone.get().userPremiumState.value == true }
        match.matchDiscover.performClick()
        phone.get().awaitScreen<WorldFragment>()
        // turned on the world screen, the phone rebuilds its pages
        phone.recreate()
        val activity = phone.get()
        activity.awaitScreen<WorldFragment>()
        val nearby = activity.page<WorldPageNearby>()
        val premium = activity.page<WorldPagePremium>()
        nearby.nearbyUsersRecycler.row("Ana")
        premium.premiumUsersRecycler.row("Bea")
        // One row each: Ana is nearby and Bea is premium, while Cleo fits neither list.
        assertEquals(listOf(1, 1), listOf(nearby.nearbyUsersRecycler.childCount, premium.premiumUsersRecycler.childCount))

        nearby.nearbyUsersRecycler.row("Ana").findViewById<View>(R.id.worldUserItemLike).performClick()
        // Liking Ana removes the only nearby user, leaving the empty placeholder.
        awaitMain { nearby.nearbyEmptyPh.isShown }
        assertEquals(liked(me, ana), likes(me, ana))
        premium.premiumUsersRecycler.row("Bea").findViewById<View>(R.id.worldUserItemDetails).performClick()
        // Bea signed up with no birthday, and her header reads with age 0.
        assertEquals("Bea, 0", visibleTexts(activity.awaitScreen<UserDetailsFragment>().requireView()).first())
    }

    @Test
    fun likedMeListsWhoLikedTheUserWithTheCountAndLikesBack() {
        val ana = signUp("Ana", UserGender.FEMALE)
        val bea = signUp("Bea", UserGender.FEMALE)
        val me = signUp("Max", UserGender.MALE)
        // Both likes are stored before Max signs in, so the liked-me count starts at 2.
        listOf(ana, bea).forEach { awaitIo { users.sendUserLikeOrDislike(it.uid, me.uid, true) } }
        signInPremium(me)

        val phone = startApp()
        phone.get().awaitScreen<MatchFragment>()
        phone.get().findViewById<View>(R.id.homeChats).performClick()
        phone.get().awaitScreen<ChatListFragment>()
        // The test waits for the matched page to exist before recreating, so the rebuild happens
        // with the chats tab already showing.
        phone.get().page<MatchedFragment>()
        // turned on the chats tab, the phone rebuilds its pages, which still lead to the liked-me page
        phone.recreate()
        val activity = phone.get()
        val chats = activity.awaitScreen<ChatListFragment>()
        awaitMain { activity.userPremiumState.value == true }
        val matched = activity.page<MatchedFragment>()
        // With premium and 2 likes, the banner uses the plural text and offers to show who liked
        // him.
        awaitMain { matched.adChatLikedCount.isShown && matched.adChatLikedCount.text == "2 people liked you. Tap to see who." }
        matched.likedInfoLayout.performClick()
        // Tapping the banner moves the pager from the matched page (0) to liked-me (1).
        awaitMain { chats.requireView().chatListPager.currentItem == 1 }
        val likedMe = activity.page<LikedMeFragment>()
        likedMe.likedmeRecycler.row("Bea")
        likedMe.likedmeRecycler.row("Ana").findViewById<View>(R.id.likedmeItemLike).performClick()
        // Liking Ana back removes her row, so one row, Bea's, is left.
        awaitMain { likedMe.likedmeRecycler.childCount == 1 }
        likedMe.likedmeRecycler.row("Bea")
        assertEquals(liked(me, ana), likes(me, ana))

        // liking back made a match: the chats tab, opened again, lists Ana's chat, locked
        activity.findViewById<View>(R.id.homeMatch).performClick()
        activity.awaitScreen<MatchFragment>()
        activity.findViewById<View>(R.id.homeChats).performClick()
        activity.awaitScreen<ChatListFragment>()
        // The new match appears on the matched page among the locked chats, since nothing unlocked
        // it.
        awaitMain {
            activity.allFragments().any { page ->
                page is MatchedFragment && page.isResumed && page.requireView().lockedChatsRecycler.children.any { "Ana" in visibleTexts(it) }
            }
        }
        // the first chats tab's pages went with it
        assertEquals(1, activity.allFragments().count { it is MatchedFragment })
    }

    @Test
    fun worldAndLikedMeStayClosedWithoutPremium() {
        val ana = signUp("Ana", UserGender.FEMALE)
        val me = signIn(signUp("Max", UserGender.MALE))
        awaitIo { users.sendUserLikeOrDislike(ana.uid, me.uid, true) }

        val activity = launchApp()
        val match = activity.awaitScreen<MatchFragment>()
        // The test waits until premium is known to be false, so the taps below hit the gate and
        // are not made before the state loads.
        awaitMain { activity.userPremiumState.value == false }
        match.matchDiscover.performClick()
        awaitMain { match.dialogs().any { it is SubscriptionBenefitsDialog } }
        // Without premium, discover leaves the match screen in place and only shows the dialog.
        assertTrue(activity.currentScreen() is MatchFragment)

        activity.findViewById<View>(R.id.homeChats).performClick()
        val chats = activity.awaitScreen<ChatListFragment>()
        val matched = activity.allFragments().filterIsInstance<MatchedFragment>().single()
        // With one like, the banner uses the singular text and asks for premium instead of
        // offering the list.
        awaitMain { matched.requireView().adChatLikedCount.text == "1 person liked you. Go premium to see who." }
        matched.requireView().likedInfoLayout.performClick()
        chats.requireView().chatListLikedMe.performClick()
        // Both taps, the banner's and the tab's, each raise the benefits dialog on their own
        // fragment.
        awaitMain { listOf(matched, chats).all { fragment -> fragment.dialogs().any { it is SubscriptionBenefitsDialog } } }
        // The pager stays on the matched page, so liked-me was never opened.
        assertEquals(0, chats.requireView().chatListPager.currentItem)
    }
}
