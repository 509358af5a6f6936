/*
 * Builds the navigation actions that leave the splash screen: two direct actions to login and
 * home, plus the graph's global actions, which it hands off to MainNavigationDirections.
 */
package com.braverix.suggar.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.MainNavigationDirections
import com.braverix.suggar.R

/**
 * The private constructor leaves only the companion's factory functions for callers.
 */
class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)

        fun actionSplashFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

        /**
         * The JSON string is passed unchanged as the chat destination's argument.
         */
        fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
            MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson)

        fun actionGlobalLoginFragment(): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment()

        fun actionGlobalVerifyFragment(): NavDirections =
            MainNavigationDirections.actionGlobalVerifyFragment()
    }
}
