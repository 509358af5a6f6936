/*
 * Shows one user's profile on a details screen, starting from a JSON string passed as a navigation
 * argument. onViewCreated attaches the gallery adapter to the pager and links the tab strip to it.
 * It then parses the argument into a User with Gson and passes it to updateUi. updateUi converts
 * the user to a profile view once and copies its fields into the layout's views, hiding the
 * premium and verified badges when those flags are false. Every view is looked up through
 * requireView, so updateUi may only run while the fragment's view exists.
 */
package com.braverix.suggar.presentation.user.details

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.core.presentation.BaseFragment
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.presentation.profile.edit.toProfileView
import com.braverix.suggar.presentation.ui.SuggarGalleryAdapter
import com.braverix.suggar.presentation.ui.SuggarUserProfileData
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class UserDetailsFragment : BaseFragment(R.layout.user_details_fragment) {

    /**
     * Read lazily from the fragment's arguments; fromBundle throws if the JSON string is missing
     * or null.
     */
    private val args: UserDetailsFragmentArgs by navArgs()

    /**
     * Lazy, so the pager and the later setImages call share the same adapter instance.
     */
    private val galleryAdapter: SuggarGalleryAdapter by lazy { SuggarGalleryAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before the mediator attaches, because attaching to a ViewPager2
        // that has no adapter throws IllegalStateException.
        requireView().findViewById<ViewPager2>(R.id.userDetailsDataGallery).adapter = galleryAdapter
        // Tabs only act as page indicators, so they need no configuration
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.matchGalleryIndicator),
            requireView().findViewById<ViewPager2>(R.id.userDetailsDataGallery)) { _, _ -> }.attach()

        // A malformed JSON string makes fromJson throw here, and nothing catches it.
        val user = Gson().fromJson(args.userDetailsUserJson, User::class.java)
        updateUi(user)
    }

    private fun updateUi(user: User) {
        // Converted once, so every field below reads from the same profile view.
        val profile = user.toProfileView()

        galleryAdapter.setImages(profile.profilePicturesUris)

        requireView().findViewById<ToggleButton>(R.id.userDetailsDataOnlineStatus).apply {
            // Online status comes from the User itself, because the profile view is not used for
            // it.
            isChecked = user.isOnline
        }
        requireView().findViewById<TextView>(R.id.userDetailsDatalocation).apply {
            text = profile.locationAddress
        }
        requireView().findViewById<TextView>(R.id.userDetailsDataNameAge).apply {
            // The format string receives the name first and the age second, so its placeholders
            // must keep that order.
            text = getString(R.string.format_profile_name_and_age, profile.userFullName, profile.age)
        }

        requireView().findViewById<ImageView>(R.id.userDetailsDataPremium).apply {
            // GONE rather than INVISIBLE, so a hidden badge takes up no layout space.
            visibility = if (profile.isPremium) View.VISIBLE else View.GONE
        }
        requireView().findViewById<MaterialButton>(R.id.userDetailsDataVerified).apply {
            visibility = if (profile.isVerified) View.VISIBLE else View.GONE
        }

        requireView().findViewById<TextView>(R.id.userDetailsDataDescription).apply {
            text = profile.aboutMe
        }

        requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataInterest).apply {
            setDescription(profile.getLookingForDescription(requireContext()))
        }
        // When relStatus is null the row is not touched and keeps whatever the layout gives it;
        // the same holds for education, salary and body type below.
        profile.relStatus?.let {
            requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataRelationship).apply {
                setDescription(getString(it.stringRes))
            }
        }
        requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataOccupation).apply {
            setDescription(profile.occupation)
        }
        profile.eduStatus?.let {
            requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataEducation).apply {
                setDescription(getString(it.stringRes))
            }
        }
        profile.salary?.let {
            requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataSalary).apply {
                setDescription(getString(it.stringRes))
            }
        }
        requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataLanguages).apply {
            // For example, the list ["English", "French"] becomes "English / French", and an empty
            // list becomes an empty string.
            setDescription(profile.displayLanguagesList.joinToString(" / "))
        }
        profile.bodyType?.let {
            requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataBody).apply {
                setDescription(getString(it.stringRes))
            }
        }
        requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataMusic).apply {
            // Each music entry is resolved to its string resource before joining, unlike
            // languages, which are already display text.
            setDescription(profile.favMusic.map { getString(it.stringRes) }.joinToString(" / "))
        }
        requireView().findViewById<SuggarUserProfileData>(R.id.userDetailsDataIdealDate).apply {
            setDescription(profile.idealDate)
        }
    }
}
