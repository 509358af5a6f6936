/*
 * Shows a user's matched chats as an unlocked list and a locked list, plus a "liked me" panel, and
 * lets the user unlock chats with coins earned from rewarded ads. The view model drives it:
 * onCreate observes premium state, and each premium update records isUserPremium, toggles the
 * locked list, loads an ad for freemium users and then requests the matched users, whose view
 * state fills the adapters and the panel. Tapping a locked chat asks for confirmation and then
 * asks the view model to unlock it. A NotEnoughCoins failure opens a dialog that can play the
 * rewarded ad, whose reward goes back to the view model and whose closing loads a fresh ad.
 */
package com.braverix.suggar.presentation.chatlist.matched

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.braverix.suggar.MainNavigationDirections
import com.braverix.suggar.R
import com.braverix.suggar.core.exception.ChatFailure
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.isGone
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.usecase.UnlockChat
import com.braverix.suggar.presentation.chatlist.OnChatListNavigationEvent
import com.braverix.suggar.presentation.dialog.GeneralDialog
import com.braverix.suggar.presentation.dialog.NoCoinsChatDialog
import com.braverix.suggar.presentation.pemium.PremiumViewState
import com.braverix.suggar.presentation.subscription.SubscriptionBenefitsDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.chat_list_matched_page.*

@AndroidEntryPoint
class MatchedFragment : Hilt_MatchedFragment(R.layout.chat_list_matched_page),
    UnlockedChatAdapter.OnUnlockedChatEvent,
    LockedChatAdapter.OnLockedChatEvent
{
    //region Fields
    val matchedViewModel: MatchedViewModel by viewModels()
    // Both adapters get this fragment as their event listener, so taps on a row come back to
    // onLockedChatSelected or onUnlockedChatSelected.
    private val mLockedChatAdapter = LockedChatAdapter(this)
    private val mUnlockedChatsAdapter = UnlockedChatAdapter(this)
    // Starts false and is set by both premium callbacks; it picks which unlock message
    // onLockedChatSelected shows.
    private var isUserPremium = false
    // Built on first use because requireContext() and getString() need the fragment to be
    // attached, which is not yet true when fields initialise, and built again after an ad is shown,
    // since a rewarded ad plays only once. One instance is shared by loading, showing and the
    // no-coins dialog.
    private var mRewardedAd: RewardedAd? = null
    // A read after mRewardedAd is cleared builds a new instance, which reports isLoaded false
    // until loadRewardedAd has run on it.
    private val rewardedAd: RewardedAd
        get() = mRewardedAd ?: RewardedAd(
            requireContext(),
            getString(R.string.admob_rewarded_unit)
        ).also { mRewardedAd = it }
    //endregion

    //region Navigation
    private var navParent: OnChatListNavigationEvent? = null

    // The host sets this; while it is null, the taps that lead to subscription or liked users do
    // nothing.
    fun setOnNavChatEvent(l: OnChatListNavigationEvent?) {
        navParent = l
    }
    //endregion

    //region Rewarded Ad Callbacks
    private val adLoadCallback = object : RewardedAdLoadCallback() {
        override fun onRewardedAdLoaded() {
            super.onRewardedAdLoaded()
        }
    }

    private val adRewardCallback = object : RewardedAdCallback() {
        override fun onUserEarnedReward(reward: RewardItem) {
            // The reward amount comes from the ad itself and is handed to the view model, which
            // owns the coin balance.
            matchedViewModel.requestGiveReward(reward.amount)
        }

        override fun onRewardedAdClosed() {
            // The shown ad is used up, so a new one is loaded for the next time coins run out
            mRewardedAd = null
            loadRewardedAd()
        }
    }
    //endregion

    //region Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Premium state is observed and requested before the matched chats, because
        // onPremiumViewStateChanged is what requests the matched users, so the list loads only
        // after premium status is known.
        observe(matchedViewModel.premiumViewState, ::onPremiumViewStateChanged)
        matchedViewModel.requestPremiumStatus()
        observe(matchedViewModel.matchedChatsViewState, ::onMatchedChatsViewStateChanged)
        failure(matchedViewModel.failure, ::handleFailure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are fields created with the fragment, so they keep their data and are
        // attached again to each new view.
        unlockedChatsRecycler.adapter = mUnlockedChatsAdapter
        lockedChatsRecycler.adapter = mLockedChatAdapter
    }
    //endregion

    //region Ad Mob methods
    fun showRewardedAd() {
        // Premium users never call loadRewardedAd, so for them this check is false and the
        // unavailable dialog is shown instead.
        if (rewardedAd.isLoaded) {
            rewardedAd.show(requireActivity(), adRewardCallback)
        } else {
            showRewardedAdUnavailable()
        }
    }

    private fun showRewardedAdUnavailable() {
        // Each dialog is shown under a random UUID tag, so tags never clash and several dialogs
        // can be open at once.
        GeneralDialog().also {
            it.title = getString(R.string.text_ad_reward_unavailable_title)
            it.message = getString(R.string.text_ad_reward_unavailable_message)
            it.setPositiveAction(getString(R.string.dialog_positive_ok)) {
                it.dismiss()
            }
            it.setNegativeAction(getString(R.string.dialog_negative_cancel)) {
                it.dismiss()
            }
        }.show(childFragmentManager, UUID.randomUUID().toString())
    }

    private fun loadRewardedAd() {
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }
    //endregion

    //region Unlocked Chat Callback
    override fun onUnlockedChatSelected(matchInfo: MatchInfo) {
        // The match is passed to the chat screen as JSON. The chat is on the app's main graph,
        // which the activity's navigation host holds.
        requireActivity().findNavController(R.id.navHostFragment).navigate(
            MainNavigationDirections.actionGlobalChatFragment(matchInfo.toJson())
        )
    }
    //endregion

    //region Reward Received Methods
    private fun showRewardReceived(amount: Int) {
        GeneralDialog().also {
            it.title = getString(R.string.text_ad_reward_rewarded_title)
            // The rewarded message is formatted with the amount passed in, which the observer
            // takes from newCoinBalance.
            it.message = getString(R.string.text_ad_reward_rewarded_message, amount)
            it.setPositiveAction(getString(R.string.dialog_positive_ok)) {
                it.dismiss()
            }
            it.setNegativeAction(getString(R.string.dialog_negative_cancel)) {
                it.dismiss()
            }
        }.show(childFragmentManager, UUID.randomUUID().toString())
    }
    //endregion

    //region Locked Chat Callback
    override fun onLockedChatSelected(matchInfo: MatchInfo) {
        GeneralDialog().also {
            it.title = getString(R.string.text_unlock_chat_title)
            // Premium users get a message with only the name. Freemium users also see the coin
            // cost, their current balance and the unlock time, where CHAT_UNLOCK_TIME_HOURS is
            // passed twice: once to pick the plural form and once to fill it.
            it.message =
                if (isUserPremium) getString(R.string.format_unlock_chat_premium, matchInfo.user.userFullName)
                else getString(
                    R.string.format_unlock_chat_freemium,
                    matchInfo.user.userFullName,
                    UnlockChat.CHAT_UNLOCK_COST_COINS,
                    matchedViewModel.currentBalance,
                    resources.getQuantityString(
                        R.plurals.time_hour, UnlockChat.CHAT_UNLOCK_TIME_HOURS, UnlockChat.CHAT_UNLOCK_TIME_HOURS
                    )
                )
            it.setNegativeAction(getString(R.string.dialog_negative_cancel)) { it.dismiss() }
            it.setPositiveAction(getString(R.string.dialog_positive_ok)) {
                // The unlock is only requested here; if coins are short, the result comes back as
                // a ChatFailure.NotEnoughCoins through handleFailure.
                matchedViewModel.requestUnlockChat(matchInfo)
                it.dismiss()
            }
        }.show(childFragmentManager, UUID.randomUUID().toString())
    }
    //endregion

    //region Premium State Callback
    override fun observePremiumChanges(): Boolean = true

    override fun onPremiumStateChanged(isPremium: Boolean?) {
        // A null state counts as not premium.
        this.isUserPremium = isPremium == true
    }
    //endregion

    //region Observers
    private fun onPremiumViewStateChanged(viewState: PremiumViewState?) {
        // A null state, or a state with no user, leaves isUserPremium false.
        isUserPremium = viewState?.user?.isPremium == true
        when (viewState) {
            is PremiumViewState.Premium -> {
                lockedChatsRecycler.visibility = View.GONE
            }
            is PremiumViewState.Freemium -> {
                lockedChatsRecycler.visibility = View.VISIBLE
                // Only freemium users load an ad, since only they pay coins to unlock chats.
                loadRewardedAd()
            }
            else -> { }
        }
        // Runs on every premium update, including null and other states, so each change refreshes
        // the matched chats.
        matchedViewModel.requestMatchedUsers()
    }

    private fun onMatchedChatsViewStateChanged(viewState: MatchedChatsViewState?) {
        when (viewState) {
            is MatchedChatsViewState.MatchedChats -> {
                // With locked chats present, the liked panel is made INVISIBLE, which keeps its
                // space, and the locked list is shown; with none, only the locked list is hidden.
                if (viewState.locked.isEmpty()) lockedChatsRecycler.visibility = View.GONE
                else {
                    likedInfoLayout.visibility = View.INVISIBLE
                    lockedChatsRecycler.visibility = View.VISIBLE
                }
                // isGone is given true when chats exist and false for EmptyChats, so the
                // placeholder follows whether there are chats.
                matchedEmptyPh.visibility = isGone(true)
                mUnlockedChatsAdapter.setUserChats(viewState.unlocked)
                mLockedChatAdapter.setData(viewState.locked)
            }
            is MatchedChatsViewState.EmptyChats -> { matchedEmptyPh.visibility = isGone(false) }
            is MatchedChatsViewState.LikedInfoFreemium -> {
                likedInfoLayout.visibility = View.VISIBLE
                updateLikedInfoFreemium(viewState.info)
            }
            is MatchedChatsViewState.LikedInfoPremium -> {
                likedInfoLayout.visibility = View.VISIBLE
                updateLikedInfoPremium(viewState.info)
            }
            is MatchedChatsViewState.RewardReceived -> { showRewardReceived(viewState.newCoinBalance) }
            is MatchedChatsViewState.NewUserBalance -> { }
            // Nothing is done here; the no-coins dialog comes from the failure path in
            // handleFailure.
            MatchedChatsViewState.NotEnoughCoins -> { }
            null -> { }
        }
    }

    private fun updateLikedInfoFreemium(info: LikedMeInfo) {
        // A count of zero clears any earlier picture from the view and shows the empty text, so a
        // stale face is not left behind.
        if (info.likedMeUsersCount != 0) {
            // The first profile picture is loaded if there is one; a null URI leaves the
            // placeholder. Freemium users get it blurred as well as circle-cropped.
            Glide.with(this)
                .load(info.sampleUser?.profilePicturesUris?.getOrNull(0))
                .placeholder(R.drawable.ph_profile_portrait)
                .transform(CircleCrop(), BlurTransformation(15, 1))
                .into(adChatLikedPreviewPicture)
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 3 gives the plural form filled with 3.
            adChatLikedCount.text = resources.getQuantityString(
                R.plurals.format_ad_chat_liked_info_freemium,
                info.likedMeUsersCount,
                info.likedMeUsersCount
            )
        } else {
            Glide.with(this).clear(adChatLikedPreviewPicture)
            adChatLikedCount.text = getString(R.string.text_ad_chat_liked_info_empty_freemium)
        }
        // Setting the listener replaces the one set by an earlier update, so the panel always acts
        // on the latest tier.
        likedInfoLayout.setOnClickListener {
            SubscriptionBenefitsDialog()
                .also {
                    it.setPositiveAction(getString(R.string.text_subscription_benefits_become_premium)) {
                        it.dismiss()
                        // The dialog is dismissed before navigating, so it does not stay over the
                        // subscription screen.
                        navParent?.navToSubscription()
                    }
                }
                .show(childFragmentManager, UUID.randomUUID().toString())
        }
    }

    private fun updateLikedInfoPremium(info: LikedMeInfo) {
        if (info.likedMeUsersCount != 0) {
            // Same load as the freemium panel but without the blur, since premium users may see
            // who liked them.
            Glide.with(this)
                .load(info.sampleUser?.profilePicturesUris?.getOrNull(0))
                .placeholder(R.drawable.ph_profile_portrait)
                .transform(CircleCrop())
                .into(adChatLikedPreviewPicture)
            adChatLikedCount.text = resources.getQuantityString(
                R.plurals.format_ad_chat_liked_info_premium,
                info.likedMeUsersCount,
                info.likedMeUsersCount
            )
        } else {
            Glide.with(this).clear(adChatLikedPreviewPicture)
            adChatLikedCount.text = getString(R.string.text_ad_chat_liked_info_empty_premium)
        }
        likedInfoLayout.setOnClickListener {
            // For premium users the panel leads straight to the liked users list instead of the
            // subscription offer.
            navParent?.navToLikedUsers()
        }
    }

    override fun handleFailure(failure: Failure?) {
        // The base handling runs first; only the not-enough-coins case gets the extra dialog
        // below.
        super.handleFailure(failure)
        if (failure is ChatFailure.NotEnoughCoins) {
            NoCoinsChatDialog()
                .also {
                    // The dialog learns whether an ad is ready and how many coins it gives; with
                    // no reward info yet, 0 is shown.
                    it.setRewardInfo(rewardedAd.isLoaded, rewardedAd.rewardItem?.amount ?: 0)
                    it.setCurrentBalance(failure.currentCoins)
                    it.setNegativeAction(getString(R.string.dialog_negative_no), null)
                    it.setPositiveAction(getString(R.string.dialog_positive_yes)) {
                        it.dismiss()
                        // showRewardedAd checks again whether the ad is loaded, so a tap while no
                        // ad is ready shows the unavailable dialog.
                        showRewardedAd()
                    }
                }
                .show(childFragmentManager, UUID.randomUUID().toString())
        }
    }
    //endregion
}
