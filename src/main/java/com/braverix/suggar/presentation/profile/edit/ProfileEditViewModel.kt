/*
 * Keeps a working copy of the profile being edited and publishes every change as a view state for
 * the screen to observe. Loading or setting a user replaces that copy, and picture changes rewrite
 * its URI list. Saving moves the state from saving to saved and then back to updated. A cloud save
 * goes through userModify, whose result is folded into handleFailure or onSaveCloudSuccess, while
 * a local save finishes at once. Every state write uses setValue, so these methods must run on the
 * main thread.
 */
package com.braverix.suggar.presentation.profile.edit

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.UserModify

class ProfileEditViewModel(
    private val userModify: UserModify,
    private val authenticator: Authenticator
) : BaseViewModel() {

    var saveToCloud = true

    private val _profileEditViewState : MutableLiveData<ProfileEditViewState> =
        MutableLiveData<ProfileEditViewState>()

    val profileEditViewState: LiveData<ProfileEditViewState>
        get() = _profileEditViewState

    /**
     * The working profile that every method reads and edits; it stays empty until requestUser or
     * setUser replaces it.
     */
    var profileView = ProfileView.empty()

    fun requestUser() {
        // If getCurrentUser returns null, the profile is left as it is and no state is emitted.
        authenticator.getCurrentUser()?.let { setUser(it) }
    }

    fun setUser(user: User) {
        profileView = user.toProfileView()
        _profileEditViewState.value =
            ProfileEditViewState.ProfileUpdated(
                profileView
            )
    }

    /**
     * A null uri is ignored. With two pictures, position 1 replaces the second picture, while
     * position 5 appends a third and leaves no gap.
     */
    fun changePicture(position: Int, uri: Uri?) {
        if(uri != null) {
            val urisSize = profileView.profilePicturesUris.size
            val pictures = profileView.profilePicturesUris.toMutableList()
            // A position past the end appends the picture instead of replacing one
            if (urisSize - 1 < position) pictures.add(uri.toString())
            else pictures[position] = uri.toString()
            profileView.profilePicturesUris = pictures
            _profileEditViewState.value =
                ProfileEditViewState.ProfileUpdated(
                    profileView
                )
        }
    }

    fun cancelModification() {
        // Takes the profile back from the last published state, if there is one, and then
        // republishes it.
        profileEditViewState.value?.profileView?.let { profileView = it }
        _profileEditViewState.value = ProfileEditViewState.ProfileUpdated(
            profileView
        )
    }

    fun saveProfile(saveToCloud : Boolean) {
        // Both save paths emit ProfileSaving first, so observers see it before the outcome.
        _profileEditViewState.value =
            ProfileEditViewState.ProfileSaving(
                profileView
            )

        if(saveToCloud) {
            // Choice fields are sent as their apiValue, unset single choices stay null, and each
            // favMusic entry is mapped.
            userModify(
                with(profileView) {
                    UserModifyRequest(pictures = profilePicturesUris,
                        lfMale = lfMale,
                        lfFemale = lfFemale,
                        lfAge = lfAge,
                        lfSBaby = lfSBaby,
                        lfSMommy = lfSMommy,
                        lfSDaddy = lfSDaddy,
                        lfSBoy = lfSBoy,
                        relStatus = relStatus?.apiValue,
                        eduStatus = eduStatus?.apiValue,
                        occupation = occupation,
                        salary = salary?.apiValue,
                        bodyType = bodyType?.apiValue,
                        eyeColor = eyeColor?.apiValue,
                        hairType = hairType?.apiValue,
                        hairColor = hairColor?.apiValue,
                        favMusic = favMusic.map { it.apiValue },
                        languageCodes = languageCodes,
                        aboutMe = aboutMe,
                        idealDate = idealDate)
                }) { it.fold(::handleFailure, ::onSaveCloudSuccess) }
        } else if(!saveToCloud) {
            // Each setValue reaches active observers before the next one runs, so they see
            // ProfileSaved and then ProfileUpdated with the same profile.
            _profileEditViewState.value =
                ProfileEditViewState.ProfileSaved(
                    profileView
                )
            _profileEditViewState.value = ProfileEditViewState.ProfileUpdated(
                profileView
            )
        }
    }

    fun onSaveCloudSuccess(user: User) {
        _profileEditViewState.value =
            ProfileEditViewState.ProfileSaved(
                profileView
            )
        _profileEditViewState.value = ProfileEditViewState.ProfileUpdated(
            profileView
        )
    }
}
