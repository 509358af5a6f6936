/*
 * Exposes the global actions available from the user details screen by forwarding each call to
 * HomeGraphDirections, so it defines no destinations of its own. The private constructor leaves
 * the companion functions as the only way to use it.
 */
package com.braverix.suggar.presentation.user.details

import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections

class UserDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMatchFragment(): NavDirections = HomeGraphDirections.actionGlobalMatchFragment()

    fun actionGlobalChatListFragment(): NavDirections =
        HomeGraphDirections.actionGlobalChatListFragment()

    fun actionGlobalProfileMenuFragment(): NavDirections =
        HomeGraphDirections.actionGlobalProfileMenuFragment()

    /**
     * The given JSON string becomes the argument that UserDetailsFragmentArgs.fromBundle reads on
     * arrival.
     */
    fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

    /**
     * When the caller passes nothing, the flag defaults to true.
     */
    fun actionGlobalSubscriptionFragment(
      subShowBenefitsDialog: Boolean = true
    ): NavDirections = HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

    fun actionGlobalWorldFragment(): NavDirections = HomeGraphDirections.actionGlobalWorldFragment()
  }
}
