/*
 * Carries the subscription screen's one navigation argument, which says whether to open the
 * benefits dialog. It converts this value to and from a Bundle under the key
 * subShowBenefitsDialog.
 */
package com.braverix.suggar.presentation.subscription

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionFragmentArgs(
    val subShowBenefitsDialog: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("subShowBenefitsDialog", this.subShowBenefitsDialog)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
            val __subShowBenefitsDialog : Boolean
            // A missing key gives true, which matches the constructor default, so an empty bundle
            // still opens the dialog.
            if (bundle.containsKey("subShowBenefitsDialog")) {
                __subShowBenefitsDialog = bundle.getBoolean("subShowBenefitsDialog")
            } else {
                __subShowBenefitsDialog = true
            }
            return SubscriptionFragmentArgs(
            __subShowBenefitsDialog)
        }
    }
}
