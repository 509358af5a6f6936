/*
 * Hosts a ViewPager2 of profile-editing pages during sign-up and opens it on the page index passed
 * in the navigation arguments. The fragment shares two activity-scoped view models. When its view
 * state is restored, it copies the registration's profile into the profile editor. The nav action
 * button asks the editor to save. When the editor reports ProfileSaved, the saved profile goes
 * back to the registration view model and the fragment navigates up. Back and forward buttons step
 * the pager within its bounds, and a page callback keeps the "page of total" label and the arrow
 * visibility in step.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewState
import com.braverix.suggar.presentation.profile.edit.ProfilePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.signup_profile_pager_fragment.view.*

@AndroidEntryPoint
class RegisterProfileEditFragment : Hilt_RegisterProfileEditFragment(
    R.layout.signup_profile_pager_fragment
) {
    val args: RegisterProfileEditFragmentArgs by navArgs()
    // Activity-scoped, so this is the same instance the other fragments of the activity see, and
    // it outlives this fragment.
    private val registerViewModel: RegisterViewModel by activityViewModels()
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate with the fragment as owner rather than in onViewCreated, so it is
        // set up once per fragment and not once per view.
        observe(this, profileViewModel.profileEditViewState, ::onProfileViewStateChanged)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored runs after onViewCreated, so each time the view is built the
        // editor's profileView is replaced with the registration's copy.
        profileViewModel.profileView = registerViewModel.registerView.profileView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileViewModel.saveToCloud = false

        // A new adapter is built for each view because the pager belongs to the view, and this
        // fragment hosts its pages.
        mPagerAdapter = ProfilePagerAdapter(this)
        requireView().signupProfileViewPager.adapter = mPagerAdapter
        requireView().signupProfileViewPager.registerOnPageChangeCallback(mPageListener)
        // The callback is registered before this jump so the label and arrows follow the initial
        // page. Passing false jumps without animating, and the default argument of 0 opens the
        // first page.
        requireView().signupProfileViewPager.setCurrentItem(args.registerProfileEditPage, false)

        requireView().profileNavAction.setOnClickListener {
            // Nothing is handled here on completion; leaving the screen happens when the observer
            // receives ProfileSaved.
            profileViewModel.saveProfile(false)
        }

        requireView().profileNavStepBack.setOnClickListener {
            // Clamped at 0, so pressing back on the first page leaves the index at 0.
            requireView().signupProfileViewPager.setCurrentItem(
                (requireView().signupProfileViewPager.currentItem - 1).coerceAtLeast(0),
                true
            )
        }

        requireView().profileNavStepForward.setOnClickListener {
            // Clamped to the last index; with 5 pages on index 4, the computed 5 becomes 4.
            requireView().signupProfileViewPager.setCurrentItem(
                (requireView().signupProfileViewPager.currentItem + 1).coerceAtMost(mPagerAdapter.totalPages - 1),
                true
            )
        }

        requireView().profileNavText.visibility = View.VISIBLE
    }

    // Built in onViewCreated for each view, with this fragment as the host of its pages.
    lateinit var mPagerAdapter: ProfilePagerAdapter

    val mPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The label is 1-based: position 2 with 5 pages formats 3 and 5.
            requireView().profileNavText.text = getString(
                R.string.format_profile_edit_pages,
                position + 1,
                mPagerAdapter.totalPages
            )
            // Branches are tried in order, so position 0 takes the first branch even when it is
            // also the last page.
            when (position) {
                0 -> {
                    requireView().profileNavStepBack.visibility = View.INVISIBLE
                }
                mPagerAdapter.totalPages - 1 -> {
                    requireView().profileNavStepForward.visibility = View.INVISIBLE
                }
                else -> {
                    // Middle pages show both arrows again, restoring whichever one an end page
                    // hid.
                    requireView().profileNavStepBack.visibility = View.VISIBLE
                    requireView().profileNavStepForward.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onProfileViewStateChanged(viewState: ProfileEditViewState?) {
        when (viewState) {
            is ProfileEditViewState.ProfileUpdated -> {
            }
            is ProfileEditViewState.ProfileSaved -> {
                // The profile is stored in the registration view model before navigating up, so
                // the previous screen can read it.
                registerViewModel.setProfileInfo(viewState.profileView)
                navController.navigateUp()
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling and discards the editor's pending modifications.
        profileViewModel.cancelModification()
    }
}
