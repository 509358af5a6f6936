/*
 * Mirrors the education screen for eye color, linking five radio buttons to profileView.eyeColor
 * in the activity-scoped edit view model. The stored color is shown first, and null clears every
 * button. Each button's click listener then stores its UserEyeColor constant.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileEyesFragment : Hilt_ProfileEyesFragment(R.layout.profile_eyes_fragment) {
    /**
     * Shared with the other edit fragments through the activity, so a color picked here is still
     * in profileView after navigation.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting isChecked from code fires no click listener, so showing the saved color does not
        // change the view model.
        setEyeColor(profileViewModel.profileView.eyeColor)
        // Writes happen only on user clicks. Tapping an already-checked button stores the same
        // color again.
        requireView().findViewById<RadioButton>(R.id.pEyesBrown).setOnClickListener {
            profileViewModel.profileView.eyeColor = UserEyeColor.BROWN
        }
        requireView().findViewById<RadioButton>(R.id.pEyesGreen).setOnClickListener {
            profileViewModel.profileView.eyeColor = UserEyeColor.GREEN
        }
        requireView().findViewById<RadioButton>(R.id.pEyesBlue).setOnClickListener {
            profileViewModel.profileView.eyeColor = UserEyeColor.BLUE
        }
        requireView().findViewById<RadioButton>(R.id.pEyesGray).setOnClickListener {
            profileViewModel.profileView.eyeColor = UserEyeColor.GRAY
        }
        requireView().findViewById<RadioButton>(R.id.pEyesHoney).setOnClickListener {
            profileViewModel.profileView.eyeColor = UserEyeColor.HONEY
        }
    }

    private fun setEyeColor(eyeColor: UserEyeColor?) {
        // When no eye color is set, all five buttons are cleared.
        if (eyeColor == null) {
            requireView().findViewById<RadioButton>(R.id.pEyesBrown).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEyesGreen).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEyesBlue).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEyesGray).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEyesHoney).isChecked = false
        } else {
            // Only the matching button is checked, for example GRAY checks pEyesGray. The other
            // buttons are not cleared here.
            when (eyeColor) {
                UserEyeColor.BROWN -> {
                    requireView().findViewById<RadioButton>(R.id.pEyesBrown).isChecked = true
                }
                UserEyeColor.GREEN -> {
                    requireView().findViewById<RadioButton>(R.id.pEyesGreen).isChecked = true
                }
                UserEyeColor.BLUE -> {
                    requireView().findViewById<RadioButton>(R.id.pEyesBlue).isChecked = true
                }
                UserEyeColor.GRAY -> {
                    requireView().findViewById<RadioButton>(R.id.pEyesGray).isChecked = true
                }
                UserEyeColor.HONEY -> {
                    requireView().findViewById<RadioButton>(R.id.pEyesHoney).isChecked = true
                }
            }
        }
    }
}
