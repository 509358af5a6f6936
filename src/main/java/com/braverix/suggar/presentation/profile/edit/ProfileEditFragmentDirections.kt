/*
 * Gives, through a companion object only, the navigation actions that can be taken from the
 * profile editor. Each one passes its call unchanged to the matching global action in
 * HomeGraphDirections, so this screen reaches the home graph's shared destinations without actions
 * of its own.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections

class ProfileEditFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMatchFragment(): NavDirections = HomeGraphDirections.actionGlobalMatchFragment()

        fun actionGlobalChatListFragment(): NavDirections = HomeGraphDirections.actionGlobalChatListFragment()

        fun actionGlobalProfileMenuFragment(): NavDirections = HomeGraphDirections.actionGlobalProfileMenuFragment()

        fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
                HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

        /**
         * Callers that leave out the flag pass true on to the subscription action.
         */
        fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true):
                NavDirections = HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

        fun actionGlobalWorldFragment(): NavDirections = HomeGraphDirections.actionGlobalWorldFragment()
    }
}
