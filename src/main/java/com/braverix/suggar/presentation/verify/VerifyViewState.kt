/*
 * The verification screen's states, in order: camera, preview of a chosen photo, loading, and
 * sent.
 */
package com.braverix.suggar.presentation.verify

import android.net.Uri

sealed class VerifyViewState {
    object VerifyCamera : VerifyViewState()
    data class VerifyPreview(val previewUri: Uri) : VerifyViewState()
    object VerifyLoading : VerifyViewState()
    object VerificationSent : VerifyViewState()
}
