/*
 * Play Store purchase and service failures, all FeatureFailure singletons without default
 * messages, so callers must choose their own text when handling them.
 */
package com.braverix.suggar.core.exception

sealed class PlayStoreFailure {
    object ServiceDisconnected: Failure.FeatureFailure()
    object ServiceUnavailable : Failure.FeatureFailure()
    object ProductAlreadyOwned : Failure.FeatureFailure()
    object DeveloperError : Failure.FeatureFailure()
    object UnknownError : Failure.FeatureFailure()
    object PurchaseError : Failure.FeatureFailure()
    object EmptyResponse : Failure.FeatureFailure()
    object PurchaseCanceled : Failure.FeatureFailure()
}
