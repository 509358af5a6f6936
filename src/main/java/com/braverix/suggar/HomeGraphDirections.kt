/*
 * Builds NavDirections for global actions: a NavController reads the returned object's action id
 * and argument Bundle and performs that action. Actions without arguments use
 * ActionOnlyNavDirections. The two actions with arguments use private data classes, so callers can
 * only get them through the companion factories.
 */
package com.braverix.suggar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeGraphDirections private constructor() {
  /**
   * Carries a JSON string to the user details action. getArguments copies it into a new Bundle
   * under the key userDetailsUserJson, and the destination must read it back by that same key.
   */
  private data class ActionGlobalUserDetailsFragment(
    public val userDetailsUserJson: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_userDetailsFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userDetailsUserJson", this.userDetailsUserJson)
      return result
    }
  }

  /**
   * If the caller omits the flag, it defaults to true, so actionGlobalSubscriptionFragment() puts
   * true under subShowBenefitsDialog.
   */
  private data class ActionGlobalSubscriptionFragment(
    public val subShowBenefitsDialog: Boolean = true
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_subscriptionFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("subShowBenefitsDialog", this.subShowBenefitsDialog)
      return result
    }
  }

  public companion object {
    public fun actionGlobalMatchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_matchFragment)

    public fun actionGlobalChatListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_chatListFragment)

    public fun actionGlobalProfileMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileMenuFragment)

    public fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        ActionGlobalUserDetailsFragment(userDetailsUserJson)

    public fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true): NavDirections
        = ActionGlobalSubscriptionFragment(subShowBenefitsDialog)

    public fun actionGlobalWorldFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_worldFragment)
  }
}
