/*
 * Wraps the single action leaving the user data step in a NavDirections object with no arguments,
 * built from its action id.
 */
package com.braverix.suggar.presentation.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.R

class RegisterUserDataFragmentDirections private constructor() {
  companion object {
    fun actionRegisterUserDataFragmentToProfileInterestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerUserDataFragment_to_profileInterestsFragment)
  }
}
