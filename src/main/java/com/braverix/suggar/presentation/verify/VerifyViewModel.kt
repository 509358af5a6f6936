/*
 * Drives the photo verification screen. setPhotoUri stores the chosen photo and switches the
 * published state between camera and preview. sendPhoto then uploads that stored photo through
 * SendVerification, moving from loading to sent, or reports NoPhoto through failure if no photo
 * was set.
 */
package com.braverix.suggar.presentation.verify

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.usecase.SendVerification
import com.braverix.suggar.presentation.verify.VerifyFailure.NoPhoto
import com.braverix.suggar.presentation.verify.VerifyViewState.VerificationSent
import com.braverix.suggar.presentation.verify.VerifyViewState.VerifyCamera
import com.braverix.suggar.presentation.verify.VerifyViewState.VerifyLoading
import com.braverix.suggar.presentation.verify.VerifyViewState.VerifyPreview

class VerifyViewModel(private val sendVerification: SendVerification) : BaseViewModel() {

    private val _verifyViewState: MutableLiveData<VerifyViewState> = MutableLiveData()
    /**
     * Kept apart from the state so sendPhoto can still read it after the state has moved on to
     * loading.
     */
    private var photoUri: Uri? = null

    val verifyViewState: LiveData<VerifyViewState> = _verifyViewState

    fun setPhotoUri(uri: Uri?) {
        photoUri = uri
        if (uri == null) {
            _verifyViewState.value = VerifyCamera
        } else {
            _verifyViewState.value = VerifyPreview(uri)
        }
    }

    fun sendPhoto() {
        // Copied to a local so the null check smart-casts, which a mutable property would not
        // allow.
        val uri = photoUri
        if (uri == null) {
            failure.value = NoPhoto
        } else {
            _verifyViewState.value = VerifyLoading
            // The callback's result is folded: a failure goes to handleFailure, and a success goes
            // to onPhotoSent, which ignores its Unit value.
            sendVerification(uri) {
                it.fold(::handleFailure, ::onPhotoSent)
            }
        }
    }

    private fun onPhotoSent(unit: Unit) {
        _verifyViewState.value = VerificationSent
    }

}
