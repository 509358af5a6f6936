/*
 * Drives a multi-step sign-up. Each validateStep method copies one page's inputs into a
 * RegisterView kept in the SavedStateHandle and checks them. It then either sets a RegisterFailure
 * on failure, or pulses allowNextStep and republishes RegisterViewState.RegisterProcess. All steps
 * edit one shared RegisterView instance in place, so their data accumulates; setProfileInfo swaps
 * in profile details directly. validateSignUp requires a profile picture, moves to RegisterLoading
 * and sends a UserRegisterRequest built from the collected data through UserSignUp.
 */
package com.braverix.suggar.presentation.signup

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braverix.suggar.core.exception.RegisterFailure
import com.braverix.suggar.core.extension.isAtLeastXYearsOld
import com.braverix.suggar.core.extension.isEmail
import com.braverix.suggar.core.extension.toAge
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.domain.usecase.UserSignUp
import com.braverix.suggar.presentation.profile.edit.ProfileView
import com.braverix.suggar.presentation.profile.edit.UserGender
import java.util.Date
import javax.inject.Singleton

@Singleton
class RegisterViewModel @ViewModelInject constructor(
    private val userSignUp: UserSignUp,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    var registerRequest: UserRegisterRequest = UserRegisterRequest()

    // Step completions

    private val _allowNextStep = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Observers see true only during the brief pulse in triggerNextStep. It is reset to false at
     * once, so an observer that attaches later is not replayed a stale true.
     */
    val allowNextStep: LiveData<Boolean>
        get() = _allowNextStep


    /**
     * This is kept in the SavedStateHandle under its key, so the last state survives recreation;
     * it is set back to null after a successful sign-up.
     */
    private val _registerViewState = savedStateHandle.getLiveData<RegisterViewState?>("registerViewState")
    val registerViewState: LiveData<RegisterViewState?>
        get() = _registerViewState

    private val _registerView = savedStateHandle.getLiveData<RegisterView?>("registerAux")
    /**
     * The getter falls back to a fresh RegisterView.empty() when nothing is stored, and in-place
     * edits made through apply on that copy would be lost. The init block stores an instance so
     * every read returns the same object.
     */
    var registerView: RegisterView
        get() = _registerView.value ?: RegisterView.empty()
        set(value) {
            _registerView.value = value
        }

    init {
        // Make sure the saved state always holds a register view
        registerView = _registerView.value ?: RegisterView.empty()
    }

    // Input forms

    fun validateStep1Welcome(
        email: String,
        password: String,
        passwordConfirm: String,
        fullname: String,
        isTermsAccepted: Boolean
    ) {
        // Collect form data
        registerView.apply {
            // Input is written before validation, so the form keeps what was typed even when a
            // check fails. Editing fields in place does not notify observers of _registerView.
            this.email = email
            this.password = password
            this.passwordConfirm = passwordConfirm
            this.userFullName = fullname
            this.profileView.userFullName = fullname
            this.isTermsAccepted = isTermsAccepted
        }

        // Validate form
        when {
            // The first failing branch wins, so only one error is reported at a time. For password
            // "abc12" with a different confirmation, the length check (5 < 6) reports
            // PasswordInvalid before the mismatch is tested.
            email.isBlank() -> {
                failure.value = RegisterFailure.EmailEmpty
            }
            !email.isEmail() -> {
                failure.value = RegisterFailure.EmailFormat
            }
            password.isBlank() || passwordConfirm.isBlank() -> {
                failure.value = RegisterFailure.PasswordEmpty
            }
            password.length < 6 -> {
                failure.value = RegisterFailure.PasswordInvalid
            }
            password != passwordConfirm -> {
                failure.value = RegisterFailure.PasswordMatch
            }
            registerView.userFullName.isBlank() -> {
                failure.value = RegisterFailure.FullNameEmpty
            }
            !isTermsAccepted -> {
                failure.value = RegisterFailure.TermsAccept
            }
            else -> {
                triggerNextStep()
            }
        }
    }

    fun validateStep2UserData(
        gender: UserGender,
        birthday: Date,
        country: String,
        state: String
    ) {
        // Collect form data
        registerView.apply {
            this.userGender = gender
            this.userBirthday = birthday
            this.userCountry = country
            this.userState = state
        }

        // Derived profile fields are filled in before validation too. Country "Spain" and state
        // "Madrid" give locationAddress "Spain, Madrid", and age comes from birthday.toAge().
        registerView.profileView.apply {
            age = birthday.toAge()
            locationAddress = "$country, $state"
        }

        // Validate form
        when {
            // Only AgeMinimum can fail this step; gender, country and state are accepted even when
            // blank.
            !birthday.isAtLeastXYearsOld(18) -> {
                failure.value = RegisterFailure.AgeMinimum
            }
            else -> {
                triggerNextStep()
            }
        }
    }

    fun validateStep3Interests(
        lfMale: Boolean,
        lfFemale: Boolean,
        lfAge: Int,
        lfSBaby: Boolean,
        lfSBoy: Boolean,
        lfSDaddy: Boolean,
        lfSMommy: Boolean
    ) {
        // Collect form data
        registerView.profileView.apply {
            this.lfMale = lfMale
            this.lfFemale = lfFemale
            this.lfAge = lfAge
            this.lfSBaby = lfSBaby
            this.lfSBoy = lfSBoy
            this.lfSDaddy = lfSDaddy
            this.lfSMommy = lfSMommy
        }

        // Validate form
        when {
            // This fails only when both lfMale and lfFemale are false; lfAge and the four lfS
            // flags are not checked.
            !lfMale and !lfFemale -> {
                failure.value = RegisterFailure.RegisterInterest
            }
            else -> {
                triggerNextStep()
            }
        }
    }

    // Navigation

    private fun triggerNextStep() {
        // Clears any earlier error, pulses allowNextStep, then republishes the same RegisterView
        // so the saved state and observers get the latest data.
        failure.value = null
        _allowNextStep.apply {
            value = true
            value = false
        }
        _registerViewState.value = RegisterViewState.RegisterProcess(registerView)
    }

    // Direct save

    fun setProfileInfo(profileView: ProfileView) {
        // Replaces the whole ProfileView. Fields that earlier steps wrote into the old one
        // (userFullName, age, locationAddress and the lf flags) survive only if the passed
        // instance carries them.
        registerView.profileView = profileView
        _registerViewState.value = RegisterViewState.RegisterProcess(registerView)
    }

    // Final Registration

    fun validateSignUp() {
        // Validate form
        when {
            registerView.profileView.profilePicturesUris.isEmpty() -> {
                failure.value = RegisterFailure.ProfilePicture
            }
            else -> {
                // RegisterLoading is published before the call, so observers can show progress
                // until the result is folded into handleFailure or onUserSignUpSuccess.
                _registerViewState.value = RegisterViewState.RegisterLoading
                userSignUp(createRegisterRequest()) {
                    with(it) {
                        fold(::handleFailure, ::onUserSignUpSuccess)
                    }
                }
            }
        }
    }

    private fun onUserSignUpSuccess(user: User) {
        // This uses the same pulse pattern as allowNextStep: current observers receive
        // RegisterSuccess, then null is stored so the saved state does not keep it.
        _registerViewState.value = RegisterViewState.RegisterSuccess
        _registerViewState.value = null
    }


    // Builds

    private fun createRegisterRequest(): UserRegisterRequest {
        // A new request is built from registerView on each call. passwordConfirm, profileView.age
        // and locationAddress are not copied, while country and state go across as separate
        // fields.
        val registerRequest = UserRegisterRequest()
        registerRequest.apply {
            email = registerView.email
            password = registerView.password

            acceptedTerms = registerView.isTermsAccepted
            userFullName = registerView.userFullName
            birthday = registerView.userBirthday

            gender = registerView.userGender
            country = registerView.userCountry
            state = registerView.userState

            profilePicturesUris = registerView.profileView.profilePicturesUris
            lfMale = registerView.profileView.lfMale
            lfFemale = registerView.profileView.lfFemale
            lfAge = registerView.profileView.lfAge
            lfSBaby = registerView.profileView.lfSBaby
            lfSBoy = registerView.profileView.lfSBoy
            lfSDaddy = registerView.profileView.lfSDaddy
            lfSMommy = registerView.profileView.lfSMommy
        }

        // Optional profile details are copied as they stand, which is whatever ProfileView.empty()
        // gave them if setProfileInfo was never called.
        registerRequest.apply {
            relStatus = registerView.profileView.relStatus
            eduStatus = registerView.profileView.eduStatus
            occupation = registerView.profileView.occupation
            salary = registerView.profileView.salary
            languageCodes = registerView.profileView.languageCodes

            bodyType = registerView.profileView.bodyType
            eyeColor = registerView.profileView.eyeColor
            hairType = registerView.profileView.hairType
            hairColor = registerView.profileView.hairColor

            favMusic = registerView.profileView.favMusic

            aboutMe = registerView.profileView.aboutMe
            idealDate = registerView.profileView.idealDate
        }

        return registerRequest
    }

}
