/*
 * Defines the states a match screen can show: a received list of users, an empty result, or a new
 * coin balance after a reward.
 */
package com.braverix.suggar.presentation.match

import com.braverix.suggar.domain.model.User

sealed class MatchViewState {
    data class MatchUsersReceived(val users: List<User>) : MatchViewState()
    object MatchUsersEmpty : MatchViewState()
    data class RewardReceived(val newCoinBalance: Int) : MatchViewState()
}
