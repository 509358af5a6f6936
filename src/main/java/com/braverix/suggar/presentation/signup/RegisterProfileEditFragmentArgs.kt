/*
 * Carries the one navigation argument of the profile edit screen, the pager page to open. It
 * converts that argument to and from a Bundle under the key "registerProfileEditPage".
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterProfileEditFragmentArgs(
    val registerProfileEditPage: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("registerProfileEditPage", this.registerProfileEditPage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterProfileEditFragmentArgs {
            bundle.classLoader = RegisterProfileEditFragmentArgs::class.java.classLoader
            val __registerProfileEditPage : Int
            // A missing key falls back to 0, matching the constructor default, so the first page
            // opens.
            if (bundle.containsKey("registerProfileEditPage")) {
                __registerProfileEditPage = bundle.getInt("registerProfileEditPage")
            } else {
                __registerProfileEditPage = 0
            }
            return RegisterProfileEditFragmentArgs(__registerProfileEditPage)
        }
    }
}
