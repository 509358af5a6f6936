/*
 * Shows the final sign-up step as a profile preview: a swipeable photo gallery plus a list of
 * profile options, all filled from the RegisterView held by the activity-scoped RegisterViewModel.
 * onViewCreated passes that view's profileView to the shared ProfileEditViewModel, subscribes to
 * failures and view state, wires the listeners, then renders once directly. Later RegisterProcess
 * states re-render through updateUiRegisterView. Tapping an option opens the profile editor at a
 * page index, tapping a photo opens the gallery screen, and the nav action asks the view model to
 * validate sign-up.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel
import com.braverix.suggar.presentation.ui.SuggarGalleryAdapter
import com.braverix.suggar.presentation.ui.SuggarProfileOption
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterProfileFragment : Hilt_RegisterProfileFragment(R.layout.signup_profile_fragment) {

  /**
   * Both view models come from activityViewModels, so any fragment in the same activity that asks
   * for the same type gets the same instance.
   */
  private val registerViewModel: RegisterViewModel by activityViewModels()
  val profileViewModel: ProfileEditViewModel by activityViewModels()

  private val profileGalleryAdapter = SuggarGalleryAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs before any listener can navigate, so the edit view model already holds the
    // registration's profile data when the editor opens.
    profileViewModel.profileView = registerViewModel.registerView.profileView

    // Registered against viewLifecycleOwner rather than the fragment, matching the lifetime of the
    // views these callbacks update.
    viewLifecycleOwner.failure(registerViewModel.failure, ::handleFailure)
    viewLifecycleOwner.observe(registerViewModel.registerViewState, ::onViewStateChanged)

    requireView().findViewById<ViewPager2>(R.id.profilePhotoGallery).adapter = profileGalleryAdapter
    // Keeps one page on each side of the current photo created, so a swipe shows an adjacent photo
    // that is already laid out.
    requireView().findViewById<ViewPager2>(R.id.profilePhotoGallery).offscreenPageLimit = 1
    // The empty configure callback leaves each tab blank, so the tab row acts only as a page
    // indicator kept in sync with the pager by attach().
    TabLayoutMediator(
      requireView().findViewById(R.id.profileGalleryIndicator),
      requireView().findViewById(R.id.profilePhotoGallery)
    ) { _, _ -> }.attach()
    requireView().findViewById<MaterialButton>(R.id.registerStepBack).setOnClickListener {
      baseActivity.onBackPressed()
    }
    // The forward arrow is hidden on this step; the nav action button below drives the next step
    // through validation instead.
    requireView().findViewById<MaterialButton>(R.id.registerStepForward).visibility =
      View.INVISIBLE

    // The safe call tolerates a layout without this toggle, since findViewById then returns null.
    requireView().findViewById<ToggleButton>(R.id.profileLocationStatus)?.visibility = View.GONE
    // Renders the current state immediately instead of waiting for the next state emission.
    updateUiRegisterView(registerViewModel.registerView)
    requireView().findViewById<Button>(R.id.registerNavAction).setOnClickListener {
      validateSignUp()
    }

    requireView().findViewById<View>(R.id.profilePhotoBg).setOnClickListener {
      navController.navigate(
        RegisterProfileFragmentDirections.actionRegisterProfileFragmentToProfileGalleryFragment2()
      )
    }

    requireView().findViewById<Button>(R.id.profilePhotoAdd).setOnClickListener {
      navController.navigate(
        RegisterProfileFragmentDirections.actionRegisterProfileFragmentToProfileGalleryFragment2()
      )
    }

    // Each option opens the profile editor at its own page index
    requireView().findViewById<SuggarProfileOption>(R.id.profileInterests)
      .setButtonOnClickListener {
        navigateToProfileEdit(0)
      }

    requireView().findViewById<SuggarProfileOption>(R.id.profileRelationship)
      .setButtonOnClickListener {
        navigateToProfileEdit(1)
      }
    requireView().findViewById<SuggarProfileOption>(R.id.profileEducation).setButtonOnClickListener {
      navigateToProfileEdit(2)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileOccupation).setButtonOnClickListener {
      navigateToProfileEdit(3)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileSalary).setButtonOnClickListener {
      navigateToProfileEdit(4)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileLanguages).setButtonOnClickListener {
      navigateToProfileEdit(5)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileBodyType).setButtonOnClickListener {
      navigateToProfileEdit(6)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileEyesColor).setButtonOnClickListener {
      navigateToProfileEdit(7)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileHairType).setButtonOnClickListener {
      navigateToProfileEdit(8)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileMusic).setButtonOnClickListener {
      navigateToProfileEdit(9)
    }

    // Indices run from 0 to 11 in the order wired here and are passed unchanged as the navigation
    // argument, so each number must match the page the editor expects.
    requireView().findViewById<SuggarProfileOption>(R.id.profileAboutMe).setButtonOnClickListener {
      navigateToProfileEdit(10)
    }

    requireView().findViewById<SuggarProfileOption>(R.id.profileIdealDate).setButtonOnClickListener {
      navigateToProfileEdit(11)
    }
  }

  /**
   * Only RegisterProcess re-renders; null and every other state leave the screen as it is.
   */
  private fun onViewStateChanged(registerViewState: RegisterViewState?) {
    when (registerViewState) {
      is RegisterViewState.RegisterProcess -> updateUiRegisterView(registerView = registerViewState.registerView)
      else -> {}
    }
  }

  private fun updateUiRegisterView(registerView: RegisterView) {
    val profilePreview = registerView.profileView
    profileGalleryAdapter.setImages(profilePreview.profilePicturesUris)

    // The format string receives the full name first and then the age.
    requireView().findViewById<TextView>(R.id.profileNameAge).text =
      getString(R.string.format_profile_name_and_age, profilePreview.userFullName, profilePreview.age)

    requireView().findViewById<TextView>(R.id.profileLocation).text = profilePreview.locationAddress

    requireView().findViewById<SuggarProfileOption>(R.id.profileInterests).setDescriptionText(
      profilePreview.getLookingForDescription(requireContext())
    )

    // Nullable fields update their option only when set, so a null leaves the option's earlier
    // text; interests, languages, music, about me and ideal date are always overwritten.
    profilePreview.relStatus?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileRelationship).setDescriptionText(getString(it.stringRes)) }


    profilePreview.eduStatus?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileEducation).setDescriptionText(getString(it.stringRes)) }

    profilePreview.occupation?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileOccupation).setDescriptionText(it) }

    profilePreview.salary?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileSalary).setDescriptionText(getString(it.stringRes)) }

    // joinToString uses ", " as the separator, and an empty list yields an empty description.
    requireView().findViewById<SuggarProfileOption>(R.id.profileLanguages).setDescriptionText(profilePreview.displayLanguagesList.joinToString())

    profilePreview.bodyType?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileBodyType).setDescriptionText(getString(it.stringRes)) }

    profilePreview.eyeColor?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileEyesColor).setDescriptionText(getString(it.stringRes)) }

    profilePreview.hairType?.let { requireView().findViewById<SuggarProfileOption>(R.id.profileHairType).setDescriptionText(getString(it.stringRes)) }

    // Each music entry is resolved to its string resource before joining, so two entries show as
    // "first, second".
    requireView().findViewById<SuggarProfileOption>(R.id.profileMusic).setDescriptionText(
      profilePreview.favMusic.map { getString(it.stringRes) }.joinToString()
    )

    requireView().findViewById<SuggarProfileOption>(R.id.profileAboutMe).setDescriptionText(profilePreview.aboutMe)

    requireView().findViewById<SuggarProfileOption>(R.id.profileIdealDate).setDescriptionText(profilePreview.idealDate)
  }

  /**
   * Produces no local result; the fragment only reacts to what the observed state and failure
   * streams emit.
   */
  private fun validateSignUp() {
    registerViewModel.validateSignUp()
  }

  private fun navigateToProfileEdit(page: Int) {
    val currentDestination = navController.currentDestination
    // Navigating only while this fragment is the current destination makes a second quick tap do
    // nothing, instead of having Navigation throw because the action is unknown from the new
    // destination.
    if (currentDestination != null) {
      if (currentDestination.id == R.id.registerProfileFragment) {

        navController.navigate(
          RegisterProfileFragmentDirections.actionRegisterProfileFragmentToRegisterProfileEditFragment(
            page
          )
        )
      }
    }
  }
}
