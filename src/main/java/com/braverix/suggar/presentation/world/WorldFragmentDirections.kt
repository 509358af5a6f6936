/*
 * Forwards each global action of the home graph unchanged, so code in this package can build its
 * directions through WorldFragmentDirections.
 */
package com.braverix.suggar.presentation.world

import com.braverix.suggar.HomeGraphDirections

class WorldFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMatchFragment() = HomeGraphDirections.actionGlobalMatchFragment()

        fun actionGlobalChatListFragment() = HomeGraphDirections.actionGlobalChatListFragment()

        fun actionGlobalProfileMenuFragment() = HomeGraphDirections.actionGlobalProfileMenuFragment()

        fun actionGlobalUserDetailsFragment(userDetailsUserJson: String) =
            HomeGraphDirections.actionGlobalUserDetailsFragment(
                userDetailsUserJson
            )

        /**
         * Leaving out the flag asks the subscription screen to show its benefits dialog, since it
         * defaults to true.
         */
        fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true) =
            HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

        fun actionGlobalWorldFragment() = HomeGraphDirections.actionGlobalWorldFragment()
    }
}
