/*
 * Both premium states wrap a User, and the base class exposes it as user so callers read it the
 * same way in either state.
 */
package com.braverix.suggar.presentation.pemium

import com.braverix.suggar.domain.model.User

sealed class PremiumViewState(val user: User) {
    /**
     * The private property is passed up to the base class, so outside code can reach it only
     * through user.
     */
    data class Freemium(private val freeUser: User) : PremiumViewState(user = freeUser)
    data class Premium(private val premiumUser: User) : PremiumViewState(user = premiumUser)
}
