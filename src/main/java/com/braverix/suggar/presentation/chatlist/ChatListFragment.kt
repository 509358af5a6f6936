/*
 * Hosts a two-page swipe pager of matched users (page 0) and users who liked me (page 1), with two
 * buttons above it that select a page. Pages call back into this fragment through
 * OnChatListNavigationEvent, which the adapter hands them when it creates them and
 * onAttachFragment hands them after a recreation. Premium state, read from the base activity,
 * decides whether swiping is enabled and whether the liked-me button opens its page or a
 * subscription benefits dialog. A page-change callback keeps the two buttons' selected state in
 * line with the current page.
 */
package com.braverix.suggar.presentation.chatlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeFragment
import com.braverix.suggar.presentation.chatlist.matched.MatchedFragment
import com.braverix.suggar.presentation.subscription.SubscriptionBenefitsDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment(R.layout.chat_list_fragment),
    OnChatListNavigationEvent {

    /**
     * Set in onViewCreated; reading it before then throws, since it is lateinit.
     */
    private lateinit var mPagerAdapter: ChatListPagerAdapter

    /**
     * Only an explicit true enables swiping; false and null both lock the pager to button or
     * callback navigation.
     */
    override fun onPremiumStateChanged(isPremium: Boolean?) {
        super.onPremiumStateChanged(isPremium)
        if (isPremium == true) {
            requireView().findViewById<ViewPager2>(R.id.chatListPager)?.apply {
                isUserInputEnabled = true
            }
        } else {
            requireView().findViewById<ViewPager2>(R.id.chatListPager)?.apply {
                isUserInputEnabled = false
            }
        }
    }

    override fun navToSubscription() {
        navController.navigate(
            ChatListFragmentDirections.actionGlobalSubscriptionFragment(false)
        )
    }

    /**
     * Index 1 is the LikedMeFragment position in ChatListPagerAdapter; index 0 below is
     * MatchedFragment.
     */
    override fun navToLikedUsers() {
        requireView().findViewById<ViewPager2>(R.id.chatListPager)
            .setCurrentItem(1, true)
    }

    override fun navToMatchedUsers() {
        requireView().findViewById<ViewPager2>(R.id.chatListPager)
            .setCurrentItem(0, true)
    }

    /**
     * The user travels as a Gson JSON string argument, so the details screen must decode the same
     * User shape.
     */
    override fun navToUserDetails(user: User) {
        val userJson = Gson().toJson(user)
        navController.navigate(
            ChatListFragmentDirections.actionGlobalUserDetailsFragment(userJson)
        )
    }

    override fun observePremiumChanges(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** Pages restored after a recreation are not built by the adapter, so they get the callback here. */
    override fun onAttachFragment(childFragment: Fragment) {
        // Other children, such as a benefits dialog shown on childFragmentManager, match neither
        // cast and get no callback.
        super.onAttachFragment(childFragment)
        (childFragment as? MatchedFragment)?.setOnNavChatEvent(this)
        (childFragment as? LikedMeFragment)?.setOnNavChatEvent(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter hands this fragment to each page as its navigation callback, so page events
        // come back here. The pages are this fragment's children and go with it.
        mPagerAdapter = ChatListPagerAdapter(this, this)
        requireView().findViewById<ViewPager2>(R.id.chatListPager).apply {
            adapter = mPagerAdapter
            // Swiping between pages is only allowed for premium users
            isUserInputEnabled = baseActivity.userPremiumState.value == true
        }

        // The matched page needs no premium check.
        requireView().findViewById<MaterialButton>(R.id.chatListMatched)
            .setOnClickListener {
                requireView().findViewById<ViewPager2>(R.id.chatListPager)
                    .setCurrentItem(0, true)
            }

        requireView().findViewById<MaterialButton>(R.id.chatListLikedMe)
            .setOnClickListener {
                // Non-premium users get the benefits dialog instead of the liked-me page
                if (baseActivity.userPremiumState.value == true) {
                    requireView().findViewById<ViewPager2>(R.id.chatListPager)
                        .setCurrentItem(1, true)
                } else {
                    // A new dialog is built per click; its button dismisses it before navigating
                    // to subscription with false for subShowBenefitsDialog, whose default is true.
                    val benefitsDialog = SubscriptionBenefitsDialog()
                    benefitsDialog.setPositiveAction(
                        getString(R.string.text_subscription_benefits_become_premium)
                    ) {
                        benefitsDialog.dismiss()
                        navController.navigate(
                            ChatListFragmentDirections.actionGlobalSubscriptionFragment(false)
                        )
                    }
                    // A random tag keeps each shown dialog's tag distinct.
                    benefitsDialog.show(childFragmentManager, UUID.randomUUID().toString())
                }
            }

        // Fires for swipes, button clicks and navTo calls alike, so the selection follows the page
        // however it changed.
        requireView().findViewById<ViewPager2>(R.id.chatListPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Both buttons are cleared first so exactly one is selected for positions 0
                    // and 1; any other position leaves neither selected.
                    requireView().findViewById<MaterialButton>(R.id.chatListMatched)
                        .isSelected = false
                    requireView().findViewById<MaterialButton>(R.id.chatListLikedMe)
                        .isSelected = false
                    when (position) {
                        0 -> requireView().findViewById<MaterialButton>(R.id.chatListMatched)
                            .isSelected = true

                        1 -> requireView().findViewById<MaterialButton>(R.id.chatListLikedMe)
                            .isSelected = true
                    }
                }
            })
    }
}
