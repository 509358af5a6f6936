/*
 * Lets the user fill six profile photo slots by picking images from the device gallery, and shows
 * the current pictures from the view model. Each card click starts a pick intent with its own
 * request code (9000 to 9005). onActivityResult maps the code back to a zero-based slot index and
 * passes the returned Uri to changePicture. The view model is held by the host activity, and each
 * ProfileUpdated state it emits reloads the cards in order from profilePicturesUris.
 */
package com.braverix.suggar.presentation.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.ui.SuggarPhotoCardView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileGalleryFragment : Hilt_ProfileGalleryFragment(R.layout.profile_gallery_fragment) {

    /**
     * Scoped to the host activity rather than this fragment, so it outlives this fragment's view
     * and is the same instance any other activityViewModels caller in that activity gets.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(profileViewModel.profileEditViewState, ::onViewStateChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Card ids are one-based and request codes zero-based: for example, profilePhotoCard3
        // sends 9002, which later becomes slot 2.
        requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard1).setOnClickListener { requestPhoto(REQUEST_PROFILE_IMAGE_0) }
        requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard2).setOnClickListener { requestPhoto(REQUEST_PROFILE_IMAGE_1) }
        requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard3).setOnClickListener { requestPhoto(REQUEST_PROFILE_IMAGE_2) }
        requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard4).setOnClickListener { requestPhoto(REQUEST_PROFILE_IMAGE_3) }
        requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard5).setOnClickListener { requestPhoto(REQUEST_PROFILE_IMAGE_4) }
        requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard6).setOnClickListener { requestPhoto(REQUEST_PROFILE_IMAGE_5) }
    }

    private fun requestPhoto(requestCode: Int) {
        // Asks a gallery app for one image of any image MIME type. The result comes back through
        // onActivityResult with the same requestCode.
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            .apply { type = "image/*" }
            .also { startActivityForResult(it, requestCode) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the six codes this fragment issues are handled; any other request code falls
        // through with no effect.
        when (requestCode) {
            REQUEST_PROFILE_IMAGE_0, REQUEST_PROFILE_IMAGE_1, REQUEST_PROFILE_IMAGE_2,
            REQUEST_PROFILE_IMAGE_3, REQUEST_PROFILE_IMAGE_4, REQUEST_PROFILE_IMAGE_5 -> {

                // A cancelled pick leaves the slot unchanged. If the result Intent or its data is
                // missing, null is passed on to changePicture as the Uri.
                if (resultCode == Activity.RESULT_OK) {
                    val imageUri = data?.data

                    // Turns the request code into the slot index, for example 9004 becomes slot 4.
                    when (requestCode) {
                        REQUEST_PROFILE_IMAGE_0 -> profileViewModel.changePicture(0, imageUri)
                        REQUEST_PROFILE_IMAGE_1 -> profileViewModel.changePicture(1, imageUri)
                        REQUEST_PROFILE_IMAGE_2 -> profileViewModel.changePicture(2, imageUri)
                        REQUEST_PROFILE_IMAGE_3 -> profileViewModel.changePicture(3, imageUri)
                        REQUEST_PROFILE_IMAGE_4 -> profileViewModel.changePicture(4, imageUri)
                        REQUEST_PROFILE_IMAGE_5 -> profileViewModel.changePicture(5, imageUri)
                    }
                }
            }
        }
    }

    /**
     * Only ProfileUpdated refreshes the cards; every other state is ignored here.
     */
    private fun onViewStateChanged(viewState: ProfileEditViewState) {
        when (viewState) {
            is ProfileEditViewState.ProfileUpdated -> updateProfilePhotos(viewState.profileView.profilePicturesUris)
            else -> {}
        }
    }

    /**
     * Position in the collection picks the card, so index 0 goes to profilePhotoCard1. Entries
     * after the sixth are ignored, and a shorter collection leaves the remaining cards showing
     * whatever they had.
     */
    private fun updateProfilePhotos(urls: Collection<String>) {
        urls.forEachIndexed { index, url ->
            when (index) {
                0 -> requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard1).loadImage(url)
                1 -> requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard2).loadImage(url)
                2 -> requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard3).loadImage(url)
                3 -> requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard4).loadImage(url)
                4 -> requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard5).loadImage(url)
                5 -> requireView().findViewById<SuggarPhotoCardView>(R.id.profilePhotoCard6).loadImage(url)
            }
        }
    }

    /**
     * The codes are consecutive, one per slot, and must stay distinct so each result finds its
     * slot.
     */
    companion object {
        const val REQUEST_PROFILE_IMAGE_0 = 9000
        const val REQUEST_PROFILE_IMAGE_1 = 9001
        const val REQUEST_PROFILE_IMAGE_2 = 9002
        const val REQUEST_PROFILE_IMAGE_3 = 9003
        const val REQUEST_PROFILE_IMAGE_4 = 9004
        const val REQUEST_PROFILE_IMAGE_5 = 9005
    }
}
