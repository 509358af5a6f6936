/*
 * Runs a paged profile editor: a ViewPager2 filled by ProfilePagerAdapter, with back and forward
 * step buttons and a "page x of y" label that a page-change callback keeps in sync. onCreate binds
 * the activity-scoped ProfileEditViewModel's failure and view-state streams. onViewCreated builds
 * the adapter, jumps to the page given in the navigation arguments and wires up the buttons. A
 * ProfileSaved state or the close action navigates up, and a system back press also asks the
 * ViewModel to cancel the modification.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment(R.layout.home_profile_pager_fragment) {

    /**
     * Read lazily from the fragment's arguments, so it is first touched in onViewCreated, once the
     * arguments exist.
     */
    val args: ProfileEditFragmentArgs by navArgs()
    /**
     * Scoped to the hosting activity, so every fragment of that activity that uses
     * activityViewModels gets this same instance, and its state outlives this fragment.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    /**
     * Built for each view with this fragment as host, so the pages are this fragment's children.
     */
    lateinit var mPagerAdapter: ProfilePagerAdapter

    /** Listener to handle the total page number & the Navigation panel style */
    val mPageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Relies on mPagerAdapter being set, which holds because the callback is registered in
        // onViewCreated after the adapter is assigned.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is zero-based but shown one-based: with 5 pages, index 2 passes 3 and 5
            // to the format string.
            requireView().findViewById<TextView>(R.id.profileNavText).text = getString(R.string.format_profile_edit_pages, position + 1, mPagerAdapter.totalPages)

            when {
                position == 0 -> requireView().findViewById<MaterialButton>(R.id.profileNavStepBack).visibility = View.INVISIBLE
                // The first branch wins when the position is 0, so with a single page only the
                // back button is hidden.
                position == mPagerAdapter.totalPages -1 -> requireView().findViewById<MaterialButton>(R.id.profileNavStepForward).visibility = View.INVISIBLE
                else -> {
                    requireView().findViewById<MaterialButton>(R.id.profileNavStepBack).visibility = View.VISIBLE
                    requireView().findViewById<MaterialButton>(R.id.profileNavStepForward).visibility = View.VISIBLE
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Tell the ViewModel to save the current profile to the Cloud */
        profileViewModel.saveToCloud = true
        /** Bind ViewModel to the view */
        with(profileViewModel) {
            // Bound once per fragment instance in onCreate rather than each time a view is
            // created.
            failure(this.failure, ::handleFailure)
            observe(this.profileEditViewState, ::onProfileViewStateChanged)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** Bind the PagerAdapter to the ViewPager */
        mPagerAdapter = ProfilePagerAdapter(this)
        requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).adapter = mPagerAdapter
        // Registered after the adapter is attached, so the page selection triggered by
        // setCurrentItem below can read totalPages.
        requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).registerOnPageChangeCallback(mPageListener)
        /** Set the viewPager to which current user Profile page is being edited */
        requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).setCurrentItem(args.homeProfilePage, false)
        /** Set navigation actions */
        requireView().findViewById<Button>(R.id.profileNavAction).setOnClickListener {
            hideKeyboard()
            navController.navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.profileNavStepBack).setOnClickListener {
            // On page 0 this computes -1, which coerceAtLeast clamps back to 0, so the pager stays
            // where it is.
            requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).setCurrentItem(
                (requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).currentItem - 1).coerceAtLeast(0),
                true
            )
        }
        requireView().findViewById<MaterialButton>(R.id.profileNavStepForward).setOnClickListener {
            // The upper bound is totalPages - 1: with 5 pages, pressing forward on index 4 gives
            // 5, which is clamped to 4.
            requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).setCurrentItem(
                (requireView().findViewById<ViewPager2>(R.id.homeProfileViewPager).currentItem + 1).coerceAtMost(
                    mPagerAdapter.totalPages - 1
                ),
                true
            )
        }
        /** Show View after initialization */
        requireView().findViewById<TextView>(R.id.profileNavText).visibility = View.VISIBLE
    }

    /**
     * Only ProfileSaved leads to navigation; ProfileUpdated and every other state leave the screen
     * unchanged.
     */
    private fun onProfileViewStateChanged(viewState: ProfileEditViewState) {
        when (viewState) {
            is ProfileEditViewState.ProfileUpdated -> { /* do nothing */ }
            is ProfileEditViewState.ProfileSaved -> {
                navController.navigateUp()
            }
            else -> { /* do nothing */ }
        }
    }

    /**
     * Cancellation runs after the base back handling, so the ViewModel drops the edits on a back
     * press here but not when leaving through the close action or after a save.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        profileViewModel.cancelModification()
    }

}
