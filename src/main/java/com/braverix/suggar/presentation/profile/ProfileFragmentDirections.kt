/*
 * Builds the navigation routes that lead away from the profile screen. The route to the edit
 * screen carries one int argument, the route to the gallery carries none, and the global routes
 * are passed on to HomeGraphDirections unchanged. The private constructor means the class is never
 * instantiated, so callers use only the companion factories.
 */
package com.braverix.suggar.presentation.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.HomeGraphDirections
import com.braverix.suggar.R

class ProfileFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same homeProfilePage compare equal. Its only argument
   * defaults to 0.
   */
  private data class ActionProfileFragmentToProfileEditFragment2(
    val homeProfilePage: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_profileEditFragment2

    /**
     * Builds a new Bundle on each call, keyed by the literal "homeProfilePage", which the
     * receiving screen must read under the same key; for example, homeProfilePage = 2 gives a
     * Bundle holding "homeProfilePage" to 2.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("homeProfilePage", this.homeProfilePage)
        return result
      }
  }

  companion object {
    fun actionProfileFragmentToProfileEditFragment2(homeProfilePage: Int = 0): NavDirections =
        ActionProfileFragmentToProfileEditFragment2(homeProfilePage)

    /**
     * ActionOnlyNavDirections carries only the action id, so the gallery route passes no
     * arguments.
     */
    fun actionProfileFragmentToProfileGalleryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileGalleryFragment)

    fun actionGlobalMatchFragment(): NavDirections =
        HomeGraphDirections.actionGlobalMatchFragment()

    fun actionGlobalChatListFragment(): NavDirections =
        HomeGraphDirections.actionGlobalChatListFragment()

    fun actionGlobalProfileMenuFragment(): NavDirections =
        HomeGraphDirections.actionGlobalProfileMenuFragment()

    /**
     * The user is passed as a JSON string and forwarded as is, with no checking here.
     */
    fun actionGlobalUserDetailsFragment(userDetailsUserJson: String): NavDirections =
        HomeGraphDirections.actionGlobalUserDetailsFragment(userDetailsUserJson)

    fun actionGlobalSubscriptionFragment(subShowBenefitsDialog: Boolean = true): NavDirections =
        HomeGraphDirections.actionGlobalSubscriptionFragment(subShowBenefitsDialog)

    fun actionGlobalWorldFragment(): NavDirections = HomeGraphDirections.actionGlobalWorldFragment()
  }
}
