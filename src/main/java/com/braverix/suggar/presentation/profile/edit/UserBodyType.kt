/*
 * Maps body-type API codes to options, each carrying the string resource for its label; fromApi
 * decodes a code.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 바디타입 옵션
enum class UserBodyType(val apiValue: Int, @StringRes val stringRes: Int) {
    FIT(0, R.string.text_p_body_fit),
    SLIM(1, R.string.text_p_body_slim),
    NORMAL(2, R.string.text_p_body_normal),
    OVERWEIGHT(3, R.string.text_p_body_overweight);

    companion object {
        /**
         * Null or unmatched codes give null, so fromApi(3) is OVERWEIGHT but fromApi(4) is null.
         */
        fun fromApi(api: Int?): UserBodyType? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
