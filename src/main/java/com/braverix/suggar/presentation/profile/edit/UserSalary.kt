/*
 * Lists salary options in entry order with API codes 0 to 5 and label resources, and decodes a
 * received code.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 월급
enum class UserSalary(val apiValue: Int, @StringRes val stringRes: Int) {
    /**
     * The API sees only apiValue, so renaming an entry leaves the stored codes unchanged.
     */
    S50K(0, R.string.text_p_salary_op0),
    S100K(1, R.string.text_p_salary_op1),
    S200K(2, R.string.text_p_salary_op2),
    S300K(3, R.string.text_p_salary_op3),
    S500K(4, R.string.text_p_salary_op4),
    S1M(5, R.string.text_p_salary_op5);

    companion object {
        /**
         * fromApi(5) returns S1M, while fromApi(6) or fromApi(null) returns null.
         */
        fun fromApi(api: Int?): UserSalary? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
