/*
 * Connects the match screen to injected use cases for fetching users, liking, disliking and
 * earning rewards. Results reach the view only as MatchViewState values on matchViewState, and
 * failures go to handleFailure. The handlers assign value directly, so the use-case callbacks must
 * arrive on the main thread.
 */
package com.braverix.suggar.presentation.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.FilterUserGet
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.usecase.DislikeUser
import com.braverix.suggar.domain.usecase.EarnReward
import com.braverix.suggar.domain.usecase.GetUsersForMatch
import com.braverix.suggar.domain.usecase.LikeUser
import com.braverix.suggar.presentation.match.MatchViewState.MatchUsersEmpty
import com.braverix.suggar.presentation.match.MatchViewState.MatchUsersReceived
import com.braverix.suggar.presentation.match.MatchViewState.RewardReceived

class MatchViewModel(
    private val getUsersForMatch: GetUsersForMatch,
    private val likeUser: LikeUser,
    private val dislikeUser: DislikeUser,
    private val earnReward: EarnReward
) : BaseViewModel() {

    private val _matchViewState = MutableLiveData<MatchViewState>()
    val matchViewState : LiveData<MatchViewState>
        get() = _matchViewState

    fun requestUsersForMatch() {
        // Uses a default FilterUserGet; fold hands a failure to handleFailure and a user list to
        // onUsersReceived.
        getUsersForMatch(FilterUserGet()) {
            it.fold(::handleFailure, ::onUsersReceived)
        }
    }

    fun requestNextUsersPage(){
        // Publishes MatchUsersEmpty without fetching, the same state an empty fetch produces.
        _matchViewState.value = MatchUsersEmpty
    }

    fun onUsersReceived(users: List<User>) {
        if (users.isEmpty()) {
            _matchViewState.value = MatchUsersEmpty
        } else {
            _matchViewState.value = MatchUsersReceived(users)
        }
    }

    fun sendSwipeLeft(userUid: String) {
        // No callback is given, so neither this dislike nor the like below changes the view state.
        dislikeUser(params = userUid)
    }

    fun sendSwipeRight(userUid: String) {
        likeUser(params = userUid)
    }

    fun requestGiveReward(amount: Int) {
        earnReward(params = amount){
            it.fold(::handleFailure, ::onRewardReceived)
        }
    }

    fun onRewardReceived(user: User) {
        // Only the new coin balance is published, not the whole user.
        _matchViewState.value = RewardReceived(user.coinBalance)
    }
}
