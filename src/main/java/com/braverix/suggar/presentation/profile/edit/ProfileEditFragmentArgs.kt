/*
 * Carries the single navigation argument, the profile page index to open, into and out of a Bundle
 * under the "homeProfilePage" key. toBundle always writes the key, and fromBundle falls back to 0
 * when it is missing, which matches the constructor default.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileEditFragmentArgs(
    val homeProfilePage: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("homeProfilePage", this.homeProfilePage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
            // Sets the class loader before anything is read from the bundle.
            bundle.setClassLoader(ProfileEditFragmentArgs::class.java.classLoader)
            val __homeProfilePage : Int
            if (bundle.containsKey("homeProfilePage")) {
                __homeProfilePage = bundle.getInt("homeProfilePage")
            } else {
                __homeProfilePage = 0
            }
            return ProfileEditFragmentArgs(__homeProfilePage)
        }
    }
}
