/*
 * Loads users through GetUsersWhoLikedMe, keeps them in mUsers, and publishes Loading, then Empty
 * or LikedMeUsers, as view state. Liking a user calls LikeUser with its uid. On success that user
 * is dropped from mUsers and the rest is republished.
 */
package com.braverix.suggar.presentation.chatlist.likedme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMe
import com.braverix.suggar.domain.usecase.LikeUser

class LikedMeViewModel(
  private val likeUser: LikeUser,
  private val getLikedMeUsers: GetUsersWhoLikedMe,
) : BaseViewModel() {

  private val _likedMeViewState = MutableLiveData<LikedMeViewState>()
  /**
   * Kept so a like can remove one user locally without fetching the list again.
   */
  private val mUsers = mutableListOf<User>()

  val likedMeViewState: LiveData<LikedMeViewState> get() = _likedMeViewState

  fun requestLikedMeUsers() {
    _likedMeViewState.value = LikedMeViewState.Loading
    // The use case takes Unit as its input, and the result is folded into handleFailure or
    // onLikedMeUsersReceived.
    getLikedMeUsers(Unit) { it.fold(::handleFailure, ::onLikedMeUsersReceived) }
  }

  private fun onLikedMeUsersReceived(users: List<User>) {
    mUsers.clear()
    mUsers.addAll(users)
    _likedMeViewState.value = if (users.isEmpty()) {
        LikedMeViewState.Empty
      } else {
        LikedMeViewState.LikedMeUsers(users)
      }
  }

  fun requestLikeUser(user: User) {
    _likedMeViewState.value = LikedMeViewState.Loading
    // On failure nothing here posts a new state, so the published state stays Loading.
    likeUser(user.uid) { it.fold(::handleFailure) { onUserLiked(user) } }
  }

  fun onUserLiked(user: User) {
    // Removes the first entry with the same uid. For example, liking Y from [X, Y] leaves [X] and
    // posts LikedMeUsers, and an unknown uid leaves the list unchanged.
    mUsers.find { it.uid == user.uid }?.let { mUsers.remove(it) }
    // mUsers itself is handed over; the adapter copies it in setData. An emptied list is Empty.
    _likedMeViewState.value =
      if (mUsers.isEmpty()) LikedMeViewState.Empty else LikedMeViewState.LikedMeUsers(mUsers)
  }
}
