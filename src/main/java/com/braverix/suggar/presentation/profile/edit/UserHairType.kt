/*
 * Holds hair-type options, each with an API code and a label resource, and decodes a received code
 * into an option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 머리 타입 옵션
enum class UserHairType(val apiValue: Int, @StringRes val stringRes: Int) {
    STRAIGHT(0, R.string.text_p_hair_type_straight),
    WAVY(1, R.string.text_p_hair_type_wavy),
    CURLY(2, R.string.text_p_hair_type_curly),
    BALD(3, R.string.text_p_hair_type_bald);

    companion object {
        /**
         * fromApi(3) is BALD, and a missing code or any value above 3 yields null.
         */
        fun fromApi(api: Int?): UserHairType? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
