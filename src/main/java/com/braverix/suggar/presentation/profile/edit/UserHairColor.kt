/*
 * Links hair-color options to integer API codes and label resources, with fromApi decoding a code
 * into an option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 머리 색깔 옵션
enum class UserHairColor(val apiValue: Int, @StringRes val stringRes: Int) {
    /**
     * Codes run from 0 to 4 in entry order, and fromApi returns null outside that range.
     */
    BLOND(0, R.string.text_p_hair_color_blond),
    CHESTNUT(1, R.string.text_p_hair_color_chestnut),
    RED(2, R.string.text_p_hair_color_red),
    BLACK(3, R.string.text_p_hair_color_black),
    GRAY(4, R.string.text_p_hair_color_gray);

    companion object {
        /**
         * For example, fromApi(3) scans BLOND, CHESTNUT and RED before returning BLACK.
         */
        fun fromApi(api: Int?): UserHairColor? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
