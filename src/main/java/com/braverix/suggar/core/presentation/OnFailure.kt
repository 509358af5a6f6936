/*
 * Contract for screens that react to a failure, which may be null.
 */
package com.braverix.suggar.core.presentation

import com.braverix.suggar.core.exception.Failure

interface OnFailure {
    fun handleFailure(failure: Failure?)
}
