/*
 * Drives the app under Robolectric from its launch to the chat list and into a chat, against the
 * backend reached through userRepository and ProviderModule. Each test first builds its state
 * directly: accounts through signUp, coins or premium through signIn, and match documents written
 * straight into user_matches. It then walks the screens in a fixed order. likeBack runs on the
 * match screen the app opens on, openMatchedPage goes through home's chats tab, and tap, confirm
 * and noCoinsDialog act on the matched page's locked and unlocked recyclers and on the dialogs
 * they raise. Coin balances and match flags are read back from the repository after each step, so
 * the tests check stored values as well as what is drawn.
 */
package com.braverix.suggar.presentation.chats

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.braverix.suggar.MainActivity
import com.braverix.suggar.R
import com.braverix.suggar.allFragments
import com.braverix.suggar.awaitIo
import com.braverix.suggar.awaitScreen
import com.braverix.suggar.currentScreen
import com.braverix.suggar.core.di.ProviderModule
import com.braverix.suggar.core.di.RepositoryModule
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.data.model.MatchFirebase
import com.braverix.suggar.domain.awaitMain
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.launchApp
import com.braverix.suggar.swipe
import com.braverix.suggar.presentation.chat.ChatFragment
import com.braverix.suggar.presentation.chatlist.ChatListFragment
import com.braverix.suggar.presentation.chatlist.matched.MatchedFragment
import com.braverix.suggar.presentation.dialog.GeneralDialog
import com.braverix.suggar.presentation.dialog.NoCoinsChatDialog
import com.braverix.suggar.presentation.home.HomeFlowFragment
import com.braverix.suggar.presentation.match.MatchFragment
import com.braverix.suggar.userRepository
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.match_fragment.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 7 and 9: the chat list with unlocking, and the chat itself, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ChatsTest {

    /**
     * The same repository sets up accounts and later reads back balances and matches, so
     * assertions compare the stored state and not only the rows on screen.
     */
    private val users = userRepository()
    /**
     * Match documents are written here by id (m1, m2, m3), bypassing the app, so each test
     * controls the unlock flag and expiry of every match.
     */
    private val dbMatches = ProviderModule.provideFireStore().collection("user_matches")

    /**
     * The email is built from the name alone, which is what lets signIn find the account by name
     * later; lfMale = true marks a user looking for men, as carl and bea need in order to like
     * "me".
     */
    private fun signUp(name: String, lfMale: Boolean = false) = awaitIo {
        users.signUpEmail(UserRegisterRequest(email = "$name@mail.com", password = "secret", userFullName = name, acceptedTerms = true, lfMale = lfMale))
    }.getOrThrow()

    /** Signs [name] in with [coins] (and [premium]) saved; signing in again leaves that in Authenticator. */
    private fun signIn(name: String, coins: Int, premium: Boolean? = null) {
        // This first sign-in only supplies the uid that modifyUser needs.
        val me = awaitIo { users.signInEmail(UserLoginRequest("$name@mail.com", "secret")) }.getOrThrow()
        awaitIo { users.modifyUser(me.uid, UserModifyRequest(coinBalance = coins, premium = premium)) }
        // The second sign-in carries the saved balance into the session the app starts with; the
        // result is not unwrapped, since only its side effect is needed.
        awaitIo { users.signInEmail(UserLoginRequest("$name@mail.com", "secret")) }
    }

    /** Swipes [user] right on the match screen the app opens on, once the like is stored: [user], who looks for men, liked me first. */
    private fun MainActivity.likeBack(me: User, user: User) {
        // The test waits until exactly one card is laid out before swiping, so the swipe lands on
        // the liking user's card and not on an empty stack.
        val stack = awaitScreen<MatchFragment>().matchCardStack
        awaitMain { stack.childCount == 1 }
        // Dragging 0.6 of the stack's width in the positive direction counts as a right swipe,
        // that is, a like.
        swipe(stack, stack.width * 0.6f)
        // The test polls the sender's sent_likes copy until the flag reads true, so the match
        // exists before the chat list is opened.
        awaitMain { ProviderModule.provideFireStore().collection("users").document("${me.uid}/sent_likes/${user.uid}").get().result!!["like"] == true }
    }

    private fun MainActivity.openMatchedPage(): MatchedFragment {
        // home holds its own navigation host, so the screen shown inside it is the innermost one
        awaitMain { currentScreen()?.parentFragment?.parentFragment is HomeFlowFragment }
        // This opens the chats tab from home's bottom bar, so it only works once home is the
        // visible screen, which the wait above makes sure of.
        findViewById<View>(R.id.homeChats).performClick()
        awaitScreen<ChatListFragment>()
        // the pager's pages are children of the chat list
        awaitMain { allFragments().any { it is MatchedFragment && it.isResumed } }
        // single() fails if the pager ever holds two matched pages, which also guards against a
        // stale page being the one returned.
        return allFragments().filterIsInstance<MatchedFragment>().single()
    }

    /** The rows [recycler] shows, each scrolled into view in turn, by the name on them. */
    private fun MatchedFragment.rows(recycler: Int): List<Pair<String, View>> {
        // The row helper returns name-and-row pairs so callers can both compare names and click
        // the matching row.
        val list = requireView().findViewById<RecyclerView>(recycler)
        // A hidden list yields no rows instead of failing, so a wait on names() keeps polling
        // until the list shows.
        if (!list.isShown) return emptyList()
        // A RecyclerView only lays out the rows near its viewport, so each position is scrolled to
        // and awaited before its view can be found.
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            awaitMain { list.layoutManager!!.findViewByPosition(position) != null }
            val row = list.layoutManager!!.findViewByPosition(position)!!
            row.findViewById<TextView>(R.id.itemChatMatchedName).text.toString() to row
        }
    }

    /**
     * Names follow adapter order, which lets the tests compare the unlocked list against an exact
     * list when it holds one entry.
     */
    private fun MatchedFragment.names(recycler: Int) = rows(recycler).map { it.first }

    private fun MatchedFragment.tap(recycler: Int, name: String) {
        // The test waits for the name to appear first, since rows() is empty or partial while the
        // page is still loading; with duplicate names the first row is clicked.
        awaitMain { name in names(recycler) }
        rows(recycler).first { it.first == name }.second.performClick()
    }

    /** Confirms the unlock dialog the page shows. */
    private fun MatchedFragment.confirm() {
        awaitMain { childFragmentManager.fragments.any { it is GeneralDialog && it.isResumed } }
        // last() takes the newest GeneralDialog in case an earlier one is still attached to the
        // child fragment manager.
        val dialog = childFragmentManager.fragments.filterIsInstance<GeneralDialog>().last()
        dialog.requireView().findViewById<View>(R.id.dialogGeneralPositive).performClick()
    }

    /** Taps [name]'s locked chat with too few coins, and the dialog that then shows. */
    private fun MatchedFragment.noCoinsDialog(name: String): View {
        tap(R.id.lockedChatsRecycler, name)
        // The locked tap first asks to unlock; confirming it with too few coins is what brings up
        // the no-coins dialog.
        confirm()
        awaitMain { childFragmentManager.fragments.any { it is NoCoinsChatDialog && it.isResumed } }
        return childFragmentManager.fragments.filterIsInstance<NoCoinsChatDialog>().single().requireView()
    }

    @Test
    fun chatListSplitsLockedFromUnlockedRelocksExpiredAndUnlocksWithCoinsOrAnAd() {
        val me = signUp("me")
        val ana = signUp("ana")
        val bea = signUp("bea")
        val carl = signUp("carl", lfMale = true)
        val dora = signUp("dora")
        val hour = 3_600_000L
        // m1 expires an hour from now and so lists as unlocked; m2 carries the same flag but
        // expired an hour ago, so it lists as locked; m3 gives only the pair of uids and stays
        // locked.
        dbMatches.document("m1").set(MatchFirebase("m1", me.uid, listOf(me.uid, ana.uid), true, Date(System.currentTimeMillis() + hour)))
        dbMatches.document("m2").set(MatchFirebase("m2", me.uid, listOf(bea.uid, me.uid), true, Date(System.currentTimeMillis() - hour)))
        dbMatches.document("m3").set(MatchFirebase("m3", uids = listOf(dora.uid, me.uid)))
        // carl's like of "me" is stored before sign-in, so the right swipe in likeBack completes a
        // match with him.
        awaitIo { users.sendUserLikeOrDislike(carl.uid, me.uid, true) }
        // 5 coins covers exactly one unlock: 5 − 5 = 0 after carl's unlock is confirmed.
        signIn("me", coins = 5)

        // carl liked me first, so swiping him right makes the match
        val activity = launchApp()
        activity.likeBack(me, carl)
        val page = activity.openMatchedPage()
        awaitMain { page.names(R.id.unlockedChatsRecycler) == listOf("ana") }
        assertEquals(setOf("bea", "carl", "dora"), page.names(R.id.lockedChatsRecycler).toSet())
        // Keys are full names, which are unique in this test, so getValue picks one match per
        // person.
        fun stored() = awaitIo { users.getUserMatches(MatchesRequest(me.uid)) }.getOrThrow().associateBy { it.user.userFullName }
        // m2 was written with its flag set but with a past expiry, and the stored match now reads
        // as locked.
        assertEquals(false, stored().getValue("bea").isChatUnlocked)

        // carl's chat is unlocked for 5 coins and an hour
        page.tap(R.id.lockedChatsRecycler, "carl")
        page.confirm()
        awaitMain { page.names(R.id.unlockedChatsRecycler).toSet() == setOf("ana", "carl") }
        assertEquals(setOf("bea", "dora"), page.names(R.id.lockedChatsRecycler).toSet())
        // The balance drops from 5 to 0, the cost of one unlock.
        assertEquals(0, awaitIo { users.getUser(me.uid) }.getOrThrow().coinBalance)
        val unlocked = stored().getValue("carl")
        assertTrue(unlocked.isChatUnlocked)
        // The new expiry must fall between 59 and 60 minutes from now; the minute of slack covers
        // the time the test spends between the unlock and this check.
        assertTrue(unlocked.chatExpiration!!.time - System.currentTimeMillis() in (hour - 60_000)..hour)

        // with no coins left, bea's relocked chat stays locked and the no-coins dialog offers an ad
        val noCoins = page.noCoinsDialog("bea")
        // A refused unlock leaves bea's stored match untouched.
        assertEquals(false, stored().getValue("bea").isChatUnlocked)
        assertEquals("Watch an ad (+5 coins)", noCoins.findViewById<TextView>(R.id.adCoinsLabelEarn).text)
        // The positive button plays the ad.
        noCoins.findViewById<View>(R.id.dialogBalancePositive).performClick()

        // the ad earns 5 coins, which then unlock bea's chat
        awaitMain { page.childFragmentManager.fragments.any { it is GeneralDialog && it.title == "Reward received" && it.isResumed } }
        // The balance goes from 0 to 5, which is the reward shown in the label.
        assertEquals(5, awaitIo { users.getUser(me.uid) }.getOrThrow().coinBalance)
        page.confirm()
        // The test waits until the reward dialog is gone so that the next confirm() finds the
        // unlock dialog and not the reward one.
        awaitMain { page.childFragmentManager.fragments.none { it is GeneralDialog } }
        page.tap(R.id.lockedChatsRecycler, "bea")
        page.confirm()
        awaitMain { page.names(R.id.unlockedChatsRecycler).toSet() == setOf("ana", "bea", "carl") }
        // Unlocking bea spends the whole reward: 5 − 5 = 0.
        assertEquals(0, awaitIo { users.getUser(me.uid) }.getOrThrow().coinBalance)

        // out of coins again, the next ad is there to watch
        val again = page.noCoinsDialog("dora")
        assertEquals("Watch an ad (+5 coins)", again.findViewById<TextView>(R.id.adCoinsLabelEarn).text)
        // The negative button declines the ad, leaving dora locked and the page usable for the
        // next tap.
        again.findViewById<View>(R.id.dialogBalanceNegative).performClick()

        // carl's unlocked chat opens
        page.tap(R.id.unlockedChatsRecycler, "carl")
        // Opening an unlocked chat shows that user's name in the chat header.
        assertEquals("carl", activity.awaitScreen<ChatFragment>().requireView().findViewById<TextView>(R.id.chatUserName).text)
    }

    @Test
    fun premiumUserKeepsUnlocksAndUnlocksForFree() {
        val me = signUp("me")
        val ana = signUp("ana")
        val bea = signUp("bea", lfMale = true)
        // ana's match expired an hour ago, yet it still lists as unlocked below, which is how
        // keeping unlocks for premium users is shown.
        dbMatches.document("m1").set(MatchFirebase("m1", me.uid, listOf(me.uid, ana.uid), true, Date(System.currentTimeMillis() - 3_600_000)))
        awaitIo { users.sendUserLikeOrDislike(bea.uid, me.uid, true) }
        // a premium user, whose subscription the store holds, so the app keeps the user premium
        signIn("me", coins = 0, premium = true)
        // The purchase is added before launch so the app's store check finds the subscription when
        // it starts.
        BillingClient.ownedPurchases.add(Purchase("order-1", "token-1", "suggar_sub_tier_1", 0))
        try {
            val activity = launchApp()
            // The test waits for premium before any unlock, since an unlock tapped earlier would
            // be charged at a zero balance.
            awaitMain { activity.userPremiumState.value == true }
            activity.likeBack(me, bea)
            val page = activity.openMatchedPage()
            awaitMain { page.names(R.id.unlockedChatsRecycler) == listOf("ana") }

            page.tap(R.id.lockedChatsRecycler, "bea")
            page.confirm()
            awaitMain { page.names(R.id.unlockedChatsRecycler).toSet() == setOf("ana", "bea") }
            val unlocked = awaitIo { users.getUserMatches(MatchesRequest(me.uid)) }.getOrThrow().single { it.user.uid == bea.uid }
            // A premium unlock stores no expiry at all, unlike the one-hour expiry a paid unlock
            // gets.
            assertEquals(true to null, unlocked.isChatUnlocked to unlocked.chatExpiration)
            // The balance is still 0, so the unlock cost nothing.
            assertEquals(0, awaitIo { users.getUser(me.uid) }.getOrThrow().coinBalance)
        } finally {
            // The purchase is cleared even when an assertion fails, so later tests do not start as
            // subscribers.
            BillingClient.ownedPurchases.clear()
        }
    }

    /** The rows of the open chat: day headers as they read, messages as "me: ..." or "they: ...". */
    private fun ChatFragment.rows() = requireView().findViewById<RecyclerView>(R.id.chatMessageList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            row.findViewById<TextView>(R.id.chatMessageMe)?.let { "me: ${it.text}" }
                ?: row.findViewById<TextView>(R.id.chatMessageThey)?.let { "they: ${it.text}" }
                ?: (row as TextView).text.toString()
        }
    }

    /**
     * The text is typed and then sent by clicking, as a user would; nothing is returned, so
     * callers wait on rows() for the result.
     */
    private fun ChatFragment.send(text: String) {
        requireView().findViewById<EditText>(R.id.chatMessageField).setText(text)
        requireView().findViewById<View>(R.id.chatMessageSendAction).performClick()
    }

    @Test
    fun chatShowsHistoryByDayThenLiveMessagesAndSendsWhatIsTyped() {
        val me = signUp("me")
        val ana = signUp("ana")
        // The match is unlocked with an hour to spare, so the chat opens without spending coins.
        dbMatches.document("m1").set(MatchFirebase("m1", me.uid, listOf(me.uid, ana.uid), true, Date(System.currentTimeMillis() + 3_600_000)))
        // the other user's side: the chat repository as the app joins it, on the same backend
        val anaSide = RepositoryModule.provideChatRepository(ProviderModule.provideFirebaseDb())
        // Only the day and hour vary, with minutes and seconds zeroed, so the two history messages
        // land on different days and each gets its own header.
        fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, hour, 0, 0) }.timeInMillis
        awaitIo { anaSide.sendChatMessage("m1", ChatMessage("Hi", ana.uid, true, at(1, 10))) }
        // Sent through anaSide but with me.uid as the sender, so it shows as one of my messages.
        awaitIo { anaSide.sendChatMessage("m1", ChatMessage("Hello", me.uid, true, at(2, 9))) }
        signIn("me", coins = 0)

        val activity = launchApp()
        activity.openMatchedPage().tap(R.id.unlockedChatsRecycler, "ana")
        val chat = activity.awaitScreen<ChatFragment>()
        // Each day's header comes before that day's messages, in time order.
        awaitMain { chat.rows() == listOf("March 01, 2024", "they: Hi", "March 02, 2024", "me: Hello") }

        // stamped a second ahead, so it counts as sent after the chat opened its live stream
        awaitIo { anaSide.sendChatMessage("m1", ChatMessage("How are you?", ana.uid, true, System.currentTimeMillis() + 1_000)) }
        // The message was not in the history, so seeing it proves the live stream delivers new
        // messages.
        awaitMain { chat.rows().last() == "they: How are you?" }

        // a blank message is not sent; what is typed next is, and reaches the other side
        chat.send("   ")
        // The blank text sent just before leaves no row, so the last row after this can only be
        // "Fine".
        chat.send("Fine")
        awaitMain { chat.rows().last() == "me: Fine" }
        // Reading back as ana shows that the message reached the shared backend, not just the
        // local list.
        val held = awaitIo { anaSide.getChatMessages("m1", ana.uid) }.getOrThrow()
        // The stored order matches the order sent, with the blank message absent.
        assertEquals(listOf("Hi", "Hello", "How are you?", "Fine"), held.map { it.message })
        assertEquals(me.uid, held.last().sentBy)
    }
}
