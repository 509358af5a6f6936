/*
 * Image compression failure, a FeatureFailure with no default message.
 */
package com.braverix.suggar.core.exception

sealed class ImageFailure {
    object CompressionFailed: Failure.FeatureFailure()
}
