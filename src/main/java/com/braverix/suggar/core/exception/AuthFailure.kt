/*
 * Groups auth failures; they extend Failure.FeatureFailure, not AuthFailure itself.
 */
package com.braverix.suggar.core.exception

sealed class AuthFailure {
    object NotAuthenticated : Failure.FeatureFailure()
    object EmailNotSent : Failure.FeatureFailure()
}
