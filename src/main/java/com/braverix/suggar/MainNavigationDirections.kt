/*
 * Supplies the main graph's global actions (chat, login and verify) as NavDirections for
 * NavController.navigate. MainActivity uses the login and verify actions.
 */
package com.braverix.suggar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavigationDirections private constructor() {
  private data class ActionGlobalChatFragment(
    public val chatMatchInfoJson: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_chatFragment

    /**
     * Builds a fresh Bundle on each call and stores the match JSON under chatMatchInfoJson, the
     * key the chat destination must read.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("chatMatchInfoJson", this.chatMatchInfoJson)
      return result
    }
  }

  public companion object {
    public fun actionGlobalChatFragment(chatMatchInfoJson: String): NavDirections =
        ActionGlobalChatFragment(chatMatchInfoJson)

    public fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    public fun actionGlobalVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_verifyFragment)
  }
}
