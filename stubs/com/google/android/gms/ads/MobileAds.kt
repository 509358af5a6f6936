// Stand-in for the Google Mobile Ads SDK and its ad network, which can't be reached here. Every ad
// is a placeholder that loads at once: an interstitial is opened and closed as soon as it is
// shown, and a rewarded ad plays out at once and earns its reward. Each ad is used up by showing.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    /**
     * The SDK's listener receives an initialization status; this one takes none and runs at once,
     * before initialize returns.
     */
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

/** Answers a load on the main thread, as the SDK does. */
internal fun answerLoad(answer: () -> Unit) {
    Handler(Looper.getMainLooper()).post(answer)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoading = false
        private set
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        answerLoad {
            isLoading = false
            isLoaded = true
        }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        adListener?.onAdOpened()
        adListener?.onAdClosed()
    }
}
