/*
 * The two states the profile menu reacts to: a profile to show, or logout.
 */
package com.braverix.suggar.presentation.profile

import com.braverix.suggar.presentation.profile.edit.ProfileView

sealed class ProfileMenuViewState {
  data class ProfileChanged(val profileView: ProfileView) : ProfileMenuViewState()
  object Logout : ProfileMenuViewState()
}
