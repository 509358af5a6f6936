/*
 * Gives the chat screen navigation actions; each factory only forwards to the global action of the
 * same name in MainNavigationDirections.
 */
package com.braverix.suggar.presentation.chat

import androidx.navigation.NavDirections

import com.braverix.suggar.MainNavigationDirections

class ChatFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(): NavDirections =
                MainNavigationDirections.actionGlobalLoginFragment()

        fun actionGlobalVerifyFragment(): NavDirections =
                MainNavigationDirections.actionGlobalVerifyFragment()

        /**
         * The JSON string passes through unchanged as the destination's argument.
         */
        fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
                MainNavigationDirections.actionGlobalChatFragment(chatMatchInfoJson)
    }
}
