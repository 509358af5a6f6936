/*
 * Holds the profile menu's state. It reads the current user from Authenticator, converts it to a
 * ProfileView and publishes it as ProfileChanged through LiveData. Sign-out publishes Logout.
 * profileView keeps the last converted user so that click handlers can read it directly.
 */
package com.braverix.suggar.presentation.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.UserSignOut
import com.braverix.suggar.presentation.profile.edit.ProfileView
import com.braverix.suggar.presentation.profile.edit.toProfileView
import javax.inject.Singleton

@Singleton
class ProfileMenuViewModel(
  private val authenticator: Authenticator,
  private val userSignOut: UserSignOut
) : BaseViewModel() {

  private val _profileMenuViewState = MutableLiveData<ProfileMenuViewState>()
  val profileMenuViewState: LiveData<ProfileMenuViewState>
    get() = _profileMenuViewState

  /**
   * Stays ProfileView.empty() until setUser first runs, so any read before then sees the empty
   * profile's values.
   */
  var profileView: ProfileView = ProfileView.empty()

  fun requestSignOut() {
    userSignOut(Unit)
    // Logout is set right after userSignOut is invoked, without waiting on any result from it.
    _profileMenuViewState.value = ProfileMenuViewState.Logout
  }

  fun requestUser() {
    // When there is no current user, nothing is published and the last state stays on screen.
    authenticator.getCurrentUser()?.let(::setUser)
  }

  fun setUser(user: User) {
    profileView = user.toProfileView()
    _profileMenuViewState.value = ProfileMenuViewState.ProfileChanged(profileView)
  }
}
