/*
 * Shows a swipeable card stack of users to match with, sends each left or right swipe to
 * MatchViewModel, and turns its view states into card updates or dialogs. It also runs two ad
 * flows. An interstitial is shown to non-premium users after a run of swipes, and is loaded in
 * onActivityCreated and again after each close. A rewarded ad is offered from the coin button. Its
 * reward goes to the view model, which answers with a RewardReceived state that opens a dialog.
 * The observers are registered in onCreate before the first request for users, so the first state
 * reaches onViewStateChanged.
 */
package com.braverix.suggar.presentation.match

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.presentation.dialog.GeneralDialog
import com.braverix.suggar.presentation.subscription.SubscriptionBenefitsDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.match_fragment.*
import java.util.UUID

@AndroidEntryPoint
class MatchFragment : Hilt_MatchFragment(R.layout.match_fragment), MatchCardStackAdapter.OnUserCardEvent {

    /**
     * Counts swipes since the last interstitial opened or closed. It is compared against
     * AD_SWIPE_PERIOD in onUserSwipe, and both AdListener callbacks set it back to 0.
     */
    private var swipeCounter: Int = 0

    private val mCardStackAdapter = MatchCardStackAdapter()
    private val matchViewModel: MatchViewModel by viewModels()

    /**
     * Built on first use because requireContext() throws before the fragment is attached, and
     * built again after an ad is shown, since a rewarded ad plays only once.
     */
    private var mRewardedAd: RewardedAd? = null
    private val rewardedAd: RewardedAd
        get() = mRewardedAd ?: RewardedAd(requireContext(), getString(R.string.admob_rewarded_unit)).also { mRewardedAd = it }
    /**
     * Only calls through to the superclass, so loading needs no step here. The isLoaded checks in
     * showAdVideoWarning and showRewardedAd are what decide whether the ad can play.
     */
    private val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
        override fun onRewardedAdLoaded() {
            super.onRewardedAdLoaded()
        }
    }
    private val adRewardCallback: RewardedAdCallback = object : RewardedAdCallback() {
        override fun onUserEarnedReward(rewardItem: RewardItem) {
            // The amount is not added here. The view model handles it, and its new balance comes
            // back later as MatchViewState.RewardReceived.
            matchViewModel.requestGiveReward(rewardItem.amount)
        }

        override fun onRewardedAdClosed() {
            // The shown ad is used up, so a new one is loaded for the next tap
            mRewardedAd = null
            rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
        }
    }
    /**
     * This must stay lazy. It reads adListener, which is declared below it and so is still null
     * while the property initializers run. Being lazy also delays requireContext() until requestAd
     * first runs from onActivityCreated.
     */
    private val mInterstitialAd: InterstitialAd by lazy {
        InterstitialAd(requireContext()).apply {
            adUnitId = getString(R.string.admob_interstitial_match)
            adListener = this@MatchFragment.adListener
        }
    }
    private val adListener: AdListener = object : AdListener() {
        override fun onAdOpened() {
            super.onAdOpened()
            swipeCounter = 0
        }

        override fun onAdClosed() {
            super.onAdClosed()
            swipeCounter = 0
            requestAd()
        }
    }

    /**
     * The user request is made here rather than in onViewCreated so it runs once per fragment
     * instance and not on every view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failure(matchViewModel.failure) { handleFailure(it) }
        observe(matchViewModel.matchViewState) { onViewStateChanged(it) }
        matchViewModel.requestUsersForMatch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchCardStack.layoutManager = CardStackLayoutManager(requireContext(), mCardStackAdapter)
        matchCardStack.adapter = mCardStackAdapter
        mCardStackAdapter.setOnUserEventListener(this)
        // Tapping rewind calls rewind() on the card stack so the last card comes back; this code
        // sends no view-model call for it.
        matchRewind.setOnClickListener {
            matchCardStack.rewind()
        }
        matchCoin.setOnClickListener {
            showAdVideoWarning()
        }
        // Loads the rewarded ad each time the view is created; a closed ad loads the next one.
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
        matchDiscover.setOnClickListener {
            // A null premium state counts as non-premium here, so the user sees the subscription
            // dialog rather than the world screen.
            if (baseActivity.userPremiumState.value == true) {
                navController.navigate(MatchFragmentDirections.actionGlobalWorldFragment())
            } else {
                SubscriptionBenefitsDialog().also { dialog ->
                    dialog.setPositiveAction(getString(R.string.text_subscription_benefits_become_premium)) {
                        dialog.dismiss()
                        navController.navigate(
                            MatchFragmentDirections.actionGlobalSubscriptionFragment(false)
                        )
                    }
                    // Each dialog is shown under a new random tag, so showing one never matches
                    // the tag of another dialog already open in childFragmentManager.
                    dialog.show(childFragmentManager, UUID.randomUUID().toString())
                }
            }
        }
    }

    /**
     * The dialog opens only if a rewarded ad is ready. It shows the reward amount, or 0 when the
     * loaded ad reports no reward item. Tapping yes goes through showRewardedAd, which checks
     * isLoaded again before showing.
     */
    private fun showAdVideoWarning() {
        if (rewardedAd.isLoaded) {
            GeneralDialog().also { dialog ->
                dialog.title = getString(R.string.text_ad_reward_warning_title)
                dialog.message = getString(
                    R.string.text_ad_reward_warning_message,
                    rewardedAd.rewardItem?.amount ?: 0
                )
                dialog.icon = R.drawable.ic_coin
                dialog.setPositiveAction(getString(R.string.dialog_positive_yes)) {
                    dialog.dismiss()
                    showRewardedAd()
                }
                dialog.setNegativeAction(getString(R.string.dialog_negative_no)) {
                    dialog.dismiss()
                }
                dialog.show(childFragmentManager, UUID.randomUUID().toString())
            }
        } else {
            showRewardedAdUnavailable()
        }
    }

    private fun showRewardedAdUnavailable() {
        GeneralDialog().also { dialog ->
            dialog.title = getString(R.string.text_ad_reward_unavailable_title)
            dialog.message = getString(R.string.text_ad_reward_unavailable_message)
            dialog.setPositiveAction(getString(R.string.dialog_positive_ok)) {
                dialog.dismiss()
            }
            dialog.setNegativeAction(getString(R.string.dialog_negative_cancel)) {
                dialog.dismiss()
            }
            dialog.show(childFragmentManager, UUID.randomUUID().toString())
        }
    }

    /**
     * Despite its parameter name, this is called with the new coin balance from RewardReceived, so
     * the dialog message is formatted with that balance.
     */
    private fun showRewardReceived(amount: Int) {
        GeneralDialog().also { dialog ->
            dialog.title = getString(R.string.text_ad_reward_rewarded_title)
            dialog.message = getString(R.string.text_ad_reward_rewarded_message, amount)
            dialog.setPositiveAction(getString(R.string.dialog_positive_ok)) {
                dialog.dismiss()
            }
            dialog.setNegativeAction(getString(R.string.dialog_negative_cancel)) {
                dialog.dismiss()
            }
            dialog.show(childFragmentManager, UUID.randomUUID().toString())
        }
    }

    /**
     * The ad is checked a second time because time may pass between the warning dialog and the
     * tap. If the ad is not loaded, the user gets the unavailable dialog instead of a call to
     * show().
     */
    fun showRewardedAd() {
        if (rewardedAd.isLoaded) {
            rewardedAd.show(requireActivity(), adRewardCallback)
        } else {
            showRewardedAdUnavailable()
        }
    }

    override fun onUserSwipe(user: User, direction: Direction) {
        // The counter goes up on every swipe, including directions other than Left and Right,
        // which send nothing to the view model.
        swipeCounter++
        when (direction) {
            Direction.Left -> {
                matchViewModel.sendSwipeLeft(user.uid)
            }
            Direction.Right -> {
                matchViewModel.sendSwipeRight(user.uid)
            }
        }
        // Non-premium users get an interstitial once every AD_SWIPE_PERIOD swipes
        if (baseActivity.userPremiumState.value == false) {
            // With a period of 4, the fourth swipe shows a loaded ad. If the ad is not loaded yet,
            // the counter keeps growing to 5, 6 and so on, and each later swipe tries again until
            // an ad opens and onAdOpened sets it back to 0.
            if (swipeCounter >= AD_SWIPE_PERIOD) {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else if (!mInterstitialAd.isLoading) {
                    requestAd()
                }
            }
        }
    }

    override fun onUserClick(user: User) {
        navController.navigate(MatchFragmentDirections.actionGlobalUserDetailsFragment(user.toJson()))
    }

    /**
     * The adapter calls this to ask for more users. The results arrive as MatchUsersReceived and
     * are passed to updateList.
     */
    override fun onNextPage() {
        matchViewModel.requestNextUsersPage()
    }

    private fun onViewStateChanged(viewState: MatchViewState?) {
        when (viewState) {
            // An empty result only opens a dialog. The cards already in the adapter are not
            // changed.
            MatchViewState.MatchUsersEmpty -> {
                GeneralDialog().also { dialog ->
                    dialog.title = getString(R.string.text_match_empty_title)
                    dialog.message = getString(R.string.text_match_empty_message)
                    dialog.setPositiveAction(getString(R.string.dialog_positive_ok)) {
                        dialog.dismiss()
                    }
                    dialog.show(childFragmentManager, UUID.randomUUID().toString())
                }
            }
            is MatchViewState.MatchUsersReceived -> {
                mCardStackAdapter.updateList(viewState.users)
            }
            is MatchViewState.RewardReceived -> {
                showRewardReceived(viewState.newCoinBalance)
            }
            // A null state is ignored, so nothing happens until the view model posts a real state.
            null -> { }
        }
    }

    /**
     * The first interstitial load happens here, so an ad can be ready by the time the swipe count
     * reaches the period.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestAd()
    }

    /**
     * The load is skipped while one is already running, so the calls from onActivityCreated,
     * onAdClosed and onUserSwipe never start two loads at the same time.
     */
    private fun requestAd() {
        if (!mInterstitialAd.isLoading) {
            mInterstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    companion object {
        /**
         * This is the number of swipes between interstitials for non-premium users.
         */
        private const val AD_SWIPE_PERIOD = 4
    }
}
