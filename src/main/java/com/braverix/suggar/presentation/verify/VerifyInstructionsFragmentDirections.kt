/*
 * Provides navigation directions for VerifyInstructionsFragment: one local action to the verify
 * screen and the global actions, which are forwarded to MainNavigationDirections; the private
 * constructor leaves only the companion functions usable.
 */
package com.braverix.suggar.presentation.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.braverix.suggar.MainNavigationDirections
import com.braverix.suggar.R

class VerifyInstructionsFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id with no arguments, so the destination is whatever the navigation
     * graph assigns to that action.
     */
    public fun actionVerifyInstructionsFragmentToVerifyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyInstructionsFragment_to_verifyFragment)

    public fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
            MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson)

    public fun actionGlobalLoginFragment(): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment()

    public fun actionGlobalVerifyFragment(): NavDirections =
            MainNavigationDirections.actionGlobalVerifyFragment()
  }
}
