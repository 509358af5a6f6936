/*
 * Forwards each global navigation action to MainNavigationDirections, so code using this
 * fragment's directions gets the same NavDirections.
 */
package com.braverix.suggar.presentation.home

import androidx.navigation.NavDirections
import com.braverix.suggar.MainNavigationDirections

/**
 * The constructor is private, so only the companion functions can be used.
 */
class HomeFlowFragmentDirections private constructor() {
  companion object {
    fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson = chatMatchInfoJson)

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment()

    fun actionGlobalVerifyFragment(): NavDirections =
        MainNavigationDirections.actionGlobalVerifyFragment()
  }
}
