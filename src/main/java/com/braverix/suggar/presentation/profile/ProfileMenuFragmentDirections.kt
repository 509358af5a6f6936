/*
 * Builds the navigation routes that lead away from the profile menu. One plain action opens the
 * profile screen with no arguments. The global routes are forwarded to HomeGraphDirections with
 * their arguments unchanged. The private constructor leaves only the companion factories for
 * callers.
 */
package com.braverix.suggar.presentation.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections
import com.braverix.suggar.R

class ProfileMenuFragmentDirections private constructor() {
  companion object {
    fun actionProfileMenuFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMenuFragment_to_profileFragment)

    fun actionGlobalMatchFragment(): NavDirections =
        HomeGraphDirections.actionGlobalMatchFragment()

    fun actionGlobalChatListFragment(): NavDirections =
        HomeGraphDirections.actionGlobalChatListFragment()

    fun actionGlobalProfileMenuFragment(): NavDirections =
        HomeGraphDirections.actionGlobalProfileMenuFragment()

    fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

    /**
     * The default of true requests the benefits dialog unless the caller passes false;
     * ProfileMenuFragment passes the inverse of isPremium.
     */
    fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true): NavDirections =
        HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

    fun actionGlobalWorldFragment(): NavDirections = HomeGraphDirections.actionGlobalWorldFragment()
  }
}
