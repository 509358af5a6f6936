/*
 * Pairs each education option with an integer API code and a label resource, and turns a received
 * code back into an option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 교육 이수 정도 옵션
enum class UserEducation(val apiValue: Int, @StringRes val stringRes: Int) {
    /**
     * Codes are given explicitly, so reordering entries keeps them, but fromApi relies on each
     * code being unique because the first match wins.
     */
    BACHELOR(0, R.string.text_p_education_degree_bachelor),
    ONGOING(1, R.string.text_p_education_degree_ongoing),
    POSTGRADUATE(2, R.string.text_p_education_degree_postgraduate),
    DIPLOMAT(3, R.string.text_p_education_degree_diplomat),
    DOCTORATE(4, R.string.text_p_education_degree_doctorate),
    OTHER(5, R.string.text_p_education_degree_other);

    companion object {
        /**
         * fromApi(4) is DOCTORATE, while null or 6 gives null.
         */
        fun fromApi(api: Int?): UserEducation? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
