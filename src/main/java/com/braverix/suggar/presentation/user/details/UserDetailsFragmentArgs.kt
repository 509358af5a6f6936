/*
 * Carries the user details screen's single required string argument between a Bundle and a typed
 * object. toBundle writes the value under the key "userDetailsUserJson", and fromBundle reads it
 * back from the same key.
 */
package com.braverix.suggar.presentation.user.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserDetailsFragmentArgs(
  val userDetailsUserJson: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userDetailsUserJson", this.userDetailsUserJson)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserDetailsFragmentArgs {
      bundle.setClassLoader(UserDetailsFragmentArgs::class.java.classLoader)
      val __userDetailsUserJson : String?
      if (bundle.containsKey("userDetailsUserJson")) {
        __userDetailsUserJson = bundle.getString("userDetailsUserJson")
        if (__userDetailsUserJson == null) {
          throw IllegalArgumentException("Argument \"userDetailsUserJson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userDetailsUserJson\" is missing and does not have an android:defaultValue")
      }
      return UserDetailsFragmentArgs(__userDetailsUserJson)
    }
  }
}
