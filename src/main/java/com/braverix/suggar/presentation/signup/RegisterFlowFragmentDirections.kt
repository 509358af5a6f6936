/*
 * Supplies the navigation actions for the register flow. Only the action to home uses this
 * fragment's own id; the three global actions delegate to MainNavigationDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.braverix.suggar.presentation.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.MainNavigationDirections
import com.braverix.suggar.R

class RegisterFlowFragmentDirections private constructor() {
  companion object {
    fun actionRegisterFlowFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFlowFragment_to_homeFragment)

    fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson) 

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment() 

    fun actionGlobalVerifyFragment(): NavDirections =
        MainNavigationDirections.actionGlobalVerifyFragment() 
  }
}
