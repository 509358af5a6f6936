/*
 * Loads two lists of candidate users, premium users and users in the signed-in user's state, and
 * removes a user from both lists after a successful like. Each request replaces its cached list
 * from the use case result and then publishes a state. Both lists publish through one LiveData, so
 * an observer sees whichever update came last. Failures from any use case go to handleFailure.
 */
package com.braverix.suggar.presentation.world

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.FilterUserGet
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.GetUsersForMatch
import com.braverix.suggar.domain.usecase.LikeUser

class WorldViewModel(
        private val getUsersForMatch: GetUsersForMatch,
        private val authenticator: Authenticator,
        private val likeUser: LikeUser
) : BaseViewModel() {

    /**
     * Holds the latest state for either list; only the two update methods write it.
     */
    private val _worldSharedViewState = MutableLiveData<WorldViewState>()
    /**
     * Expose [WorldViewState] to be observed by views.
     */
    val worldSharedViewState: LiveData<WorldViewState>
        get() = _worldSharedViewState

    /**
     * Cached copies of the last loaded lists, so a like can drop entries without reloading.
     */
    private val mPremiumUsers: MutableList<User> = mutableListOf()
    private val mNearbyUsers: MutableList<User> = mutableListOf()

    fun requestPremiumUsers() {
        getUsersForMatch(FilterUserGet(isPremium = true, state = null)) {
            it.fold(::handleFailure) { premiumUsers ->
                mPremiumUsers.clear()
                mPremiumUsers.addAll(premiumUsers)
                updatePremiumState()
            }
        }
    }

    private fun updatePremiumState() {
        // An empty list publishes PremiumEmpty rather than PremiumUsers with no entries.
        _worldSharedViewState.value = if (mPremiumUsers.isEmpty()) WorldViewState.PremiumEmpty
        else WorldViewState.PremiumUsers(mPremiumUsers)
    }

    private fun updateNearbyState() {
        _worldSharedViewState.value = if (mNearbyUsers.isEmpty()) WorldViewState.NearbyEmpty
        else WorldViewState.NearbyUsers(mNearbyUsers)
    }

    fun requestNearbyUsers() {
        val ownUser = authenticator.getCurrentUser()
        // If no user is signed in, the state filter is null as well as isPremium.
        getUsersForMatch(FilterUserGet(isPremium = null, state = ownUser?.state)) {
            it.fold(::handleFailure) { nearbyUsers ->
                mNearbyUsers.clear()
                mNearbyUsers.addAll(nearbyUsers)
                updateNearbyState()
            }
        }
    }

    fun requestLikeUser(user: User) {
        // On success the uid is looked up in both lists, since the same user may appear in each;
        // every list that held them is republished, so one like can emit two states.
        likeUser(user.uid) { result ->
            result.fold(::handleFailure) { _ ->
                mNearbyUsers.firstOrNull { it.uid == user.uid }?.let { nearbyUser ->
                    if (mNearbyUsers.remove(nearbyUser)) {
                        updateNearbyState()
                    }
                }

                mPremiumUsers.firstOrNull { it.uid == user.uid }?.let { premiumUser ->
                    if (mPremiumUsers.remove(premiumUser)) {
                        updatePremiumState()
                    }
                }
            }
        }
    }
}
