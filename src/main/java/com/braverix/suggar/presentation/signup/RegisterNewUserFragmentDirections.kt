/*
 * Provides the argument-free navigation action from this signup step to the user data step, built
 * only from the action id.
 */
package com.braverix.suggar.presentation.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.R

class RegisterNewUserFragmentDirections private constructor() {
  companion object {
    fun actionRegisterNewUserFragmentToRegisterUserDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerNewUserFragment_to_registerUserDataFragment)
  }
}
