/*
 * Navigation factories for the login destination. Each local action is an argument-free action id,
 * while the global actions delegate to MainNavigationDirections.
 */
package com.braverix.suggar.presentation.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.MainNavigationDirections
import com.braverix.suggar.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToRegisterFlowFragment(): NavDirections =
ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFlowFragment)

    fun actionLoginFragmentToHomeFragment(): NavDirections =
ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)

        /**
         * The JSON string is forwarded unchanged as the chat destination's argument.
         */
        fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
            MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson)

        fun actionGlobalLoginFragment(): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment()

        fun actionGlobalVerifyFragment(): NavDirections =
            MainNavigationDirections.actionGlobalVerifyFragment()
    }
}
