/*
 * Exposes the home graph's global navigation actions under this fragment's name. Each function
 * passes its arguments unchanged to the matching HomeGraphDirections action and returns that
 * action. The private constructor leaves the companion functions as the only entry point.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections

class ProfileGalleryFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMatchFragment(): NavDirections =
        HomeGraphDirections.actionGlobalMatchFragment()

    fun actionGlobalChatListFragment(): NavDirections =
        HomeGraphDirections.actionGlobalChatListFragment()

    fun actionGlobalProfileMenuFragment(): NavDirections =
        HomeGraphDirections.actionGlobalProfileMenuFragment()

    /**
     * The user is handed over as a JSON string, not as an object.
     */
    fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

    /**
     * Callers that omit the flag get true.
     */
    fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true): NavDirections =
        HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

    fun actionGlobalWorldFragment(): NavDirections =
        HomeGraphDirections.actionGlobalWorldFragment()
  }
}
