/*
 * Exposes the app's global navigation actions for VerifyFragment, each forwarding to
 * MainNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package com.braverix.suggar.presentation.verify

import androidx.navigation.NavDirections

import com.braverix.suggar.MainNavigationDirections

class VerifyFragmentDirections private constructor() {
  companion object {
    /**
     * The match info is taken as a JSON string and passed along unchanged.
     */
    public fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
            MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson)

    public fun actionGlobalLoginFragment(): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment()

    public fun actionGlobalVerifyFragment(): NavDirections =
            MainNavigationDirections.actionGlobalVerifyFragment()
  }
}
