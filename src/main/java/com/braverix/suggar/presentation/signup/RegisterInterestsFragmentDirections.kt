/*
 * Builds the navigation action from the interests step to the profile step, with no arguments.
 */
package com.braverix.suggar.presentation.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.R

class RegisterInterestsFragmentDirections private constructor() {
  companion object {
    fun actionRegisterInterestsFragmentToRegisterProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerInterestsFragment_to_registerProfileFragment)
  }
}
