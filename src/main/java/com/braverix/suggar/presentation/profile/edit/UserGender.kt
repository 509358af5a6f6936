/*
 * Defines the two gender options with API codes and label resources, and decodes a code into an
 * option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 성별 옵션
enum class UserGender(val apiValue: Int, @StringRes val stringRes: Int) {
    MALE(0, R.string.text_gender_male),
    FEMALE(1, R.string.text_gender_female);

    companion object {
        /**
         * Only 0 and 1 match, so fromApi(2) and fromApi(null) both return null.
         */
        fun fromApi(api: Int?): UserGender? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
