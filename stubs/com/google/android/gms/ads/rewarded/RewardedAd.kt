// Stand-in for the Mobile Ads SDK's rewarded ads (see ../MobileAds.kt): a load makes the ad ready,
// and showing it plays it out at once, earns its reward of 5 coins, closes and uses it up.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.answerLoad

/**
 * The SDK's RewardItem also has a type; this one holds only the amount.
 */
class RewardItem(val amount: Int)

abstract class RewardedAdLoadCallback {
    open fun onRewardedAdLoaded() {}
}

abstract class RewardedAdCallback {
    abstract fun onUserEarnedReward(rewardItem: RewardItem)
    open fun onRewardedAdClosed() {}
}

class RewardedAd(context: Context, adUnitId: String) {
    var isLoaded = false
        private set

    /** What showing the ad earns; there is none until it is loaded. */
    val rewardItem: RewardItem?
        get() = if (isLoaded) RewardItem(REWARD_COINS) else null

    /**
     * A load here never fails, unlike the SDK's.
     */
    fun loadAd(request: AdRequest, callback: RewardedAdLoadCallback) {
        answerLoad {
            isLoaded = true
            callback.onRewardedAdLoaded()
        }
    }

    fun show(activity: Activity, callback: RewardedAdCallback) {
        val reward = rewardItem ?: return
        isLoaded = false
        callback.onUserEarnedReward(reward)
        callback.onRewardedAdClosed()
    }

    private companion object {
        const val REWARD_COINS = 5
    }
}
