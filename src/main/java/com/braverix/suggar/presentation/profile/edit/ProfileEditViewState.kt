/*
 * Gives the three states of the profile edit screen, and each state carries the profile it refers
 * to through the shared profileView property.
 */
package com.braverix.suggar.presentation.profile.edit

sealed class ProfileEditViewState(val profileView: ProfileView) {

    data class ProfileSaving(private val pv : ProfileView) : ProfileEditViewState(pv)
    data class ProfileUpdated(private val pv : ProfileView) : ProfileEditViewState(pv)
    data class ProfileSaved(private val pv : ProfileView) : ProfileEditViewState(pv)

}
