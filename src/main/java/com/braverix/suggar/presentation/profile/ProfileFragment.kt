/*
 * Shows the user's profile from an activity-scoped edit view model: a photo pager with indicator
 * dots, name and age, location, an online toggle and one option row per profile attribute.
 * onCreate hooks the view model's failure and view-state streams and then asks it to load the
 * user. onViewCreated binds the pager, fills the UI from the view model's current profileView and
 * attaches click handlers. Each option row opens the edit screen at a page index from 0 to 11, and
 * the photo area opens the gallery screen. Save calls saveProfile(true), and the state observer
 * shows progress and navigates up once ProfileSaved arrives.
 */
package com.braverix.suggar.presentation.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewState
import com.braverix.suggar.presentation.profile.edit.ProfileView
import com.braverix.suggar.presentation.ui.SuggarGalleryAdapter
import com.braverix.suggar.presentation.ui.SuggarProfileOption
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.home_profile_fragment) {

    /**
     * Scoped to the activity, so every fragment of that activity that also uses activityViewModels
     * reads and writes this same instance, including the profileView read on creating the view.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    private val profileGalleryAdapter: SuggarGalleryAdapter = SuggarGalleryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The failure and state observers are registered before requestUser, so the outcome of
        // that request reaches handleFailure and onProfileViewStateChanged.
        profileViewModel.apply {
            saveToCloud = true
            failure(failure, ::handleFailure)
            observe(profileEditViewState, ::onProfileViewStateChanged)
            requestUser()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager2>(R.id.profilePhotoGallery).apply {
            adapter = profileGalleryAdapter
            // Keeps one page on each side of the current photo created, so a swipe shows an image
            // that is already bound.
            offscreenPageLimit = 1
        }
        // attach needs the pager to already have its adapter, which is why this follows the
        // adapter assignment above. The empty configuration lambda gives the tabs no text, so they
        // act only as page dots.
        TabLayoutMediator(
            requireView().findViewById(R.id.profileGalleryIndicator),
            requireView().findViewById(R.id.profilePhotoGallery)
        ) { _, _ -> }.attach()

        // Fills the views from the profileView already held by the view model, so data loaded
        // earlier shows at once instead of waiting for the next state.
        updateUiProfileView(profileViewModel.profileView)

        requireView().findViewById<MaterialButton>(R.id.homeProfileSave).setOnClickListener {
            validateModifications()
        }
        // The photo background and the add button below both open the same gallery destination.
        requireView().findViewById<View>(R.id.profilePhotoBg).setOnClickListener {
            navController.navigate(ProfileFragmentDirections.actionProfileFragmentToProfileGalleryFragment())
        }

        requireView().findViewById<View>(R.id.profilePhotoAdd).setOnClickListener {
            navController.navigate(ProfileFragmentDirections.actionProfileFragmentToProfileGalleryFragment())
        }
        // Each row passes a fixed page index to the edit destination, in layout order from
        // interests (0) to ideal date (11). Changing a row's number changes which page it opens.
        requireView().findViewById<SuggarProfileOption>(R.id.profileInterests)
            .setButtonOnClickListener {
                navigateToProfileEdit(0)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileRelationship)
            .setButtonOnClickListener {
                navigateToProfileEdit(1)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileEducation)
            .setButtonOnClickListener {
                navigateToProfileEdit(2)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileOccupation)
            .setButtonOnClickListener {
                navigateToProfileEdit(3)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileSalary)
            .setButtonOnClickListener {
                navigateToProfileEdit(4)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileLanguages)
            .setButtonOnClickListener {
                navigateToProfileEdit(5)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileBodyType)
            .setButtonOnClickListener {
                navigateToProfileEdit(6)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileEyesColor)
            .setButtonOnClickListener {
                navigateToProfileEdit(7)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileHairType)
            .setButtonOnClickListener {
                navigateToProfileEdit(8)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileMusic)
            .setButtonOnClickListener {
                navigateToProfileEdit(9)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileAboutMe)
            .setButtonOnClickListener {
                navigateToProfileEdit(10)
            }
        requireView().findViewById<SuggarProfileOption>(R.id.profileIdealDate)
            .setButtonOnClickListener {
                navigateToProfileEdit(11)
            }
    }

    private fun onProfileViewStateChanged(viewState: ProfileEditViewState?) {
        // Progress is hidden on every state first, so any state other than ProfileSaving,
        // including null, ends the spinner. Only ProfileSaving turns it back on.
        baseActivity.showProgress(false)
        when (viewState) {
            is ProfileEditViewState.ProfileUpdated -> {
                updateUiProfileView(viewState.profileView)
            }
            is ProfileEditViewState.ProfileSaved -> {
                // A finished save leaves this screen by popping it off the back stack.
                navController.navigateUp()
            }
            is ProfileEditViewState.ProfileSaving -> {
                baseActivity.showProgress(true)
            }
            else -> {}
        }
    }

    /**
     * The nullable attributes (relationship, education, occupation, salary, body type, eyes, hair)
     * update their row only when set, so a null value leaves that row's current description
     * untouched. Name, location, interests, languages, music, about me, ideal date and the online
     * toggle are always overwritten.
     */
    private fun updateUiProfileView(profileView: ProfileView) {
        // Each call replaces the pager's image list with the profile's picture URIs.
        profileGalleryAdapter.setImages(profileView.profilePicturesUris)
        with(requireView().findViewById<TextView>(R.id.profileNameAge)) {
            text = getString(
                R.string.format_profile_name_and_age,
                profileView.userFullName,
                profileView.age
            )
        }
        requireView().findViewById<TextView>(R.id.profileLocation).text =
            profileView.locationAddress
        requireView().findViewById<SuggarProfileOption>(R.id.profileInterests)
            .setDescriptionText(profileView.getLookingForDescription(requireContext()))
        profileView.relStatus?.let {
            requireView().findViewById<SuggarProfileOption>(R.id.profileRelationship)
                .setDescriptionText(getString(it.stringRes))
        }
        profileView.eduStatus?.let {
            requireView().findViewById<SuggarProfileOption>(R.id.profileEducation)
                .setDescriptionText(getString(it.stringRes))
        }
        profileView.occupation?.let {
            requireView()
                .findViewById<SuggarProfileOption>(R.id.profileOccupation)
                .setDescriptionText(it)
        }
        profileView.salary?.let {
            requireView()
                .findViewById<SuggarProfileOption>(R.id.profileSalary)
                .setDescriptionText(getString(it.stringRes))
        }
        requireView()
            .findViewById<SuggarProfileOption>(R.id.profileLanguages)
            .setDescriptionText(profileView.displayLanguagesList.joinToString())
        profileView.bodyType?.let {
            requireView()
                .findViewById<SuggarProfileOption>(R.id.profileBodyType)
                .setDescriptionText(getString(it.stringRes))
        }
        profileView.eyeColor?.let {
            requireView()
                .findViewById<SuggarProfileOption>(R.id.profileEyesColor)
                .setDescriptionText(getString(it.stringRes))
        }
        profileView.hairType?.let {
            requireView()
                .findViewById<SuggarProfileOption>(R.id.profileHairType)
                .setDescriptionText(getString(it.stringRes))
        }
        requireView()
            .findViewById<SuggarProfileOption>(R.id.profileMusic)
            .setDescriptionText(profileView.favMusic.map { getString(it.stringRes) }.joinToString())
        requireView()
            .findViewById<SuggarProfileOption>(R.id.profileAboutMe)
            .setDescriptionText(profileView.aboutMe)
        requireView()
            .findViewById<SuggarProfileOption>(R.id.profileIdealDate)
            .setDescriptionText(profileView.idealDate)
        // The toggle mirrors the profile's online flag rather than taking user input here.
        requireView().findViewById<ToggleButton>(R.id.profileLocationStatus).isChecked =
            profileView.isOnline
    }

    private fun navigateToProfileEdit(page: Int) {
        navController.navigate(
            ProfileFragmentDirections.actionProfileFragmentToProfileEditFragment2(page)
        )
    }

    private fun validateModifications() {
        // The result is not returned here; it arrives through the observed view state, where
        // ProfileSaving shows progress and ProfileSaved navigates up.
        profileViewModel.saveProfile(true)
    }
}
