/*
 * Reports a coin shortfall, carrying current balance and required minimum.
 */
package com.braverix.suggar.core.exception

sealed class ChatFailure {
    data class NotEnoughCoins(val currentCoins: Int, val minimumCoins: Int):
        Failure.FeatureFailure()
}
