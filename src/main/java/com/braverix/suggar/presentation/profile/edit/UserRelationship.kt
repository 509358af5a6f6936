/*
 * Defines relationship-status options, each pairing an API code with a label resource, and decodes
 * a code into an option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 연애 상태 옵션
enum class UserRelationship(val apiValue: Int, @StringRes val stringRes: Int) {
    SINGLE(0, R.string.text_p_relationship_single),
    DIVORCED(1, R.string.text_p_relationship_divorced),
    MARRIED(2, R.string.text_p_relationship_married),
    IN_ONE(3, R.string.text_p_relationship_in_one),
    COMPLICATED(4, R.string.text_p_relationship_complicated);

    companion object {
        /**
         * A null code short-circuits to null without scanning, and an unknown code such as 5 also
         * yields null.
         */
        fun fromApi(api: Int?): UserRelationship? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
