// Stand-in for the Mobile Ads SDK's banner (see MobileAds.kt): a loaded banner is a plain
// placeholder with the word "Ad" on it.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * Unlike this TextView, the SDK's AdView is a ViewGroup.
 */
class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun loadAd(request: AdRequest) {
        answerLoad {
            val density = resources.displayMetrics.density
            // the BANNER size: 320 x 50 dp
            minWidth = (320 * density).toInt()
            minHeight = (50 * density).toInt()
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(255, 214, 0))
            setTextColor(Color.BLACK)
            text = "Ad"
        }
    }
}
