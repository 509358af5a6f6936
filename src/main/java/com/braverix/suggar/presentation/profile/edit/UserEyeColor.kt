/*
 * Lists eye-color options with their API codes and label resources, and decodes an API code into
 * an option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 눈 색깔 옵션
enum class UserEyeColor(val apiValue: Int, @StringRes val stringRes: Int) {
    BROWN(0, R.string.text_p_eyes_brown),
    GREEN(1, R.string.text_p_eyes_green),
    BLUE(2, R.string.text_p_eyes_blue),
    GRAY(3, R.string.text_p_eyes_gray),
    HONEY(4, R.string.text_p_eyes_honey);

    companion object {
        /**
         * values() builds a fresh array on each call, and the scan stops at the first equal code;
         * null input skips the scan.
         */
        fun fromApi(api: Int?): UserEyeColor? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
