/*
 * Gives the subscription screen the home graph's global navigation actions. Each function passes
 * its arguments straight to the matching HomeGraphDirections action.
 */
package com.braverix.suggar.presentation.subscription

import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections

/**
 * The private constructor means these actions are reached only through the companion.
 */
class SubscriptionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMatchFragment(): NavDirections = HomeGraphDirections.actionGlobalMatchFragment()

        fun actionGlobalChatListFragment(): NavDirections = HomeGraphDirections.actionGlobalChatListFragment()

        fun actionGlobalProfileMenuFragment(): NavDirections = HomeGraphDirections.actionGlobalProfileMenuFragment()

        /**
         * The user travels as a JSON string and is passed on unchanged.
         */
        fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections = HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

        /**
         * Leaving out the argument gives true, so the target screen opens the benefits dialog.
         */
        fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true): NavDirections = HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

        fun actionGlobalWorldFragment(): NavDirections = HomeGraphDirections.actionGlobalWorldFragment()
    }
}
