/*
 * Checks whether the entire string matches Android's built-in email address pattern.
 */
package com.braverix.suggar.core.extension

import android.util.Patterns

fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()
