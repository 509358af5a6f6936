/*
 * Exposes the home graph's global actions to the chat list screen, each one forwarding its
 * arguments unchanged to HomeGraphDirections and returning its NavDirections. The private
 * constructor leaves the companion functions as the only entry.
 */
package com.braverix.suggar.presentation.chatlist

import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections

class ChatListFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMatchFragment(): NavDirections =
        HomeGraphDirections.actionGlobalMatchFragment()

    public fun actionGlobalChatListFragment(): NavDirections =
        HomeGraphDirections.actionGlobalChatListFragment()

    public fun actionGlobalProfileMenuFragment(): NavDirections =
        HomeGraphDirections.actionGlobalProfileMenuFragment()

    public fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

    /**
     * subShowBenefitsDialog defaults to true when omitted; ChatListFragment always passes false.
     */
    public fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true):
        NavDirections = HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

    public fun actionGlobalWorldFragment(): NavDirections =
        HomeGraphDirections.actionGlobalWorldFragment()
  }
}
