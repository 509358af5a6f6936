/*
 * Lets the match screen reach the home graph's global destinations by forwarding each call to the
 * same-named HomeGraphDirections action.
 */
package com.braverix.suggar.presentation.match

import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class MatchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMatchFragment(): NavDirections = HomeGraphDirections.actionGlobalMatchFragment()

    fun actionGlobalChatListFragment(): NavDirections = HomeGraphDirections.actionGlobalChatListFragment()

    fun actionGlobalProfileMenuFragment(): NavDirections = HomeGraphDirections.actionGlobalProfileMenuFragment()

    /**
     * The user for the details screen travels as a JSON string.
     */
    fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        HomeGraphDirections.actionGlobalUserDetailsFragment(
            userDetailsUserJson
    )

    /**
     * When called without an argument, true is passed on.
     */
    fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true): NavDirections =
        HomeGraphDirections.actionGlobalSubscriptionFragment(
            subShowBenefitsDialog
    )

    fun actionGlobalWorldFragment(): NavDirections = HomeGraphDirections.actionGlobalWorldFragment()
  }
}
