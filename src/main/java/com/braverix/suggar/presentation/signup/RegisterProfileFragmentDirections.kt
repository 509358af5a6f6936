/*
 * Builds the navigation actions that leave the registration profile screen. One goes to the
 * profile editor and carries the page to open; the other goes to a gallery screen and has no
 * arguments. The private constructor leaves the companion's factories as the only entry point.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braverix.suggar.R

class RegisterProfileFragmentDirections private constructor() {
    companion object {
        fun actionRegisterProfileFragmentToRegisterProfileEditFragment(registerProfileEditPage: Int =
                0): NavDirections =
                ActionRegisterProfileFragmentToRegisterProfileEditFragment(registerProfileEditPage)

        fun actionRegisterProfileFragmentToProfileGalleryFragment2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_registerProfileFragment_to_profileGalleryFragment2)
    }

    private data class ActionRegisterProfileFragmentToRegisterProfileEditFragment(val registerProfileEditPage: Int =
            0) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_registerProfileFragment_to_registerProfileEditFragment

        /**
         * Uses the same key that RegisterProfileEditFragmentArgs.fromBundle reads; for example,
         * passing 2 opens the editor on its third page.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("registerProfileEditPage", this.registerProfileEditPage)
            return result
        }
    }
}
