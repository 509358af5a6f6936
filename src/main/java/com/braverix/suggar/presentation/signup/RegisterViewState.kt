/*
 * Models the signup screen as one of three parcelable states: a form in progress carrying its
 * RegisterView, success, or loading.
 */
package com.braverix.suggar.presentation.signup

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class RegisterViewState : Parcelable {

    @Parcelize
    data class RegisterProcess(val registerView: RegisterView) : RegisterViewState()

    @Parcelize
    object RegisterSuccess : RegisterViewState()

    @Parcelize
    object RegisterLoading : RegisterViewState()
}
