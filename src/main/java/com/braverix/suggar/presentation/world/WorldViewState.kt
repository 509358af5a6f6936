/*
 * Separates loaded and empty results for the premium and nearby lists, which share one observed
 * stream.
 */
package com.braverix.suggar.presentation.world

import com.braverix.suggar.domain.model.User

sealed class WorldViewState {
    data class PremiumUsers(val users: List<User>) : WorldViewState()
    object PremiumEmpty : WorldViewState()
    data class NearbyUsers(val users: List<User>) : WorldViewState()
    object NearbyEmpty : WorldViewState()
}
