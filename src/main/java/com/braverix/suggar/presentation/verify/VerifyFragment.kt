/*
 * Lets the user take or pick a photo and send it for verification, with the screen driven by the
 * VerifyViewState values that VerifyViewModel emits. Once the view is created, it asks for the
 * camera permission through Dexter. Only after permission is granted are the camera bound and the
 * buttons wired, so a denial leaves every button inert. A captured or gallery photo reaches the
 * view model through setPhotoUri, and the fragment then switches between camera and preview
 * layouts according to the state it receives. VerificationSent shows a dialog whose accept button
 * leaves the screen.
 */
package com.braverix.suggar.presentation.verify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.isGone
import com.braverix.suggar.core.extension.isInvisible
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.dialog.GeneralDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.verify_fragment.*

import java.io.File
import java.util.UUID

@AndroidEntryPoint
class VerifyFragment : Hilt_VerifyFragment(R.layout.verify_fragment) {

    companion object {
        /**
         * Matches the gallery pick result in onActivityResult to the request made by
         * requestGallery.
         */
        private const val REQUEST_VERIFY_PHOTO = 9006
    }

    private val verifyViewModel: VerifyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observe(verifyViewModel.verifyViewState, ::onViewStateChanged)
        failure(verifyViewModel.failure, ::handleFailure)
    }

    private fun onViewStateChanged(viewState: VerifyViewState?) {
        // Progress is hidden on every state first, so only VerifyLoading leaves it visible.
        baseActivity.showProgress(false)

        // A null state falls into the else branch and shows the camera controls.
        when (viewState) {
            VerifyViewState.VerifyCamera -> hidePreviewPhoto()
            VerifyViewState.VerificationSent -> showVerifiedDialog()
            VerifyViewState.VerifyLoading -> baseActivity.showProgress(true)
            is VerifyViewState.VerifyPreview -> showPreviewPhoto(viewState.previewUri)
            else -> hidePreviewPhoto()
        }
    }

    private fun showVerifiedDialog() {
        val dialog = GeneralDialog()
        dialog.title = getString(R.string.text_verify_dialog_success_title)
        dialog.message = getString(R.string.text_verify_dialog_success_description)
        dialog.setPositiveAction(getString(R.string.dialog_positive_accept)) {
            dialog.dismiss()
            // Dismissing before navigating up closes the dialog and then leaves the verification
            // screen.
            navController.navigateUp()
        }
        // A random tag gives each shown dialog a distinct tag.
        dialog.show(childFragmentManager, UUID.randomUUID().toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to the screen checks the permission again.
        verifyCameraPermission()
    }

    fun verifyCameraPermission() {
        Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    onCameraPermission()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continues the request without showing a rationale, so the system prompt
                    // appears again.
                    token?.continuePermissionRequest()
                }

                // Nothing happens on denial: the camera stays unbound and no click listeners are
                // set.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                }
            })
            .onSameThread()
            .check()
    }

    fun onCameraPermission() {
        // Ties the camera preview to this fragment's lifecycle.
        verifyCameraView.bindToLifecycle(this)
        verifyTakePhoto.setOnClickListener {
            requestPhoto()
        }
        verifyClose.setOnClickListener {
            // Closing the preview hands null to the view model, the same value a failed capture
            // sends.
            verifyViewModel.setPhotoUri(null)
        }
        verifySend.setOnClickListener {
            verifyViewModel.sendPhoto()
        }
        verifyGallery.setOnClickListener {
            requestGallery(REQUEST_VERIFY_PHOTO)
        }

        verifyFlipCamera.setOnClickListener {
            verifyCameraView.toggleCamera()
        }
    }

    fun requestPhoto() {
        // Blocks a second capture until one of the callbacks below re-enables the button.
        verifyTakePhoto.isEnabled = false

        // Every capture uses this one fixed file, and deleting it first makes the new picture
        // replace the previous one.
        val file = File(requireContext().filesDir, "verify_photo.jpeg")
        file.delete()

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        verifyCameraView.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    verifyViewModel.setPhotoUri(Uri.fromFile(file))
                    verifyTakePhoto.isEnabled = true
                }

                override fun onError(exception: ImageCaptureException) {
                    verifyViewModel.setPhotoUri(null)
                    verifyTakePhoto.isEnabled = true
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_VERIFY_PHOTO -> {
                if (Activity.RESULT_OK == resultCode) {
                    // If the result intent carries no data, null is passed on.
                    verifyViewModel.setPhotoUri(data?.data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun requestGallery(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    private fun hidePreviewPhoto() {
        Glide.with(this).clear(verifyPreviewImage)
        verifyPreviewImage.visibility = isGone(true)
        verifySend.visibility = isInvisible(true)
        verifyClose.visibility = isInvisible(true)
        verifyGallery.visibility = isInvisible(false)
        verifyTakePhoto.visibility = isInvisible(false)
        // Re-enables capture, which may have stayed disabled from a preview or an unfinished
        // capture.
        verifyTakePhoto.isEnabled = true
    }

    private fun showPreviewPhoto(uri: Uri) {
        Glide.with(this)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(verifyPreviewImage)
        verifyPreviewImage.visibility = isGone(false)
        verifyClose.visibility = isInvisible(false)
        verifySend.visibility = isInvisible(false)
        verifyGallery.visibility = isInvisible(true)
        verifyTakePhoto.visibility = isInvisible(true)
        // Capture stays disabled while a preview is shown, until hidePreviewPhoto re-enables it.
        verifyTakePhoto.isEnabled = false
    }
}
