/*
 * Groups the verification feature's failure cases as Failure.FeatureFailure singletons nested
 * under VerifyFailure.
 */
package com.braverix.suggar.presentation.verify

import com.braverix.suggar.core.exception.Failure

sealed class VerifyFailure {
    object NoPhoto : Failure.FeatureFailure()
    object AlreadyVerified : Failure.FeatureFailure()
    object VirificationSent : Failure.FeatureFailure()
}
