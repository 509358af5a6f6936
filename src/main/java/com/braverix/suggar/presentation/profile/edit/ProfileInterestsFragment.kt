/*
 * Shows the profile's "looking for" preferences (wanted genders, sugar roles and an age) and
 * writes every change straight back into the profile being edited. All values are read from and
 * written to `profileView` on a view model shared with the hosting activity. The controls are
 * filled first and only then get their listeners, so each later user change updates the shared
 * profile at once with no separate save step.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileInterestsFragment : Hilt_ProfileInterestsFragment(R.layout.profile_interests_fragment) {

    /**
     * Scoped to the activity, so these edits live on the same `profileView` that the other edit
     * fragments use and outlast this fragment's view.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the initial states before any listener is attached means filling the form does
        // not fire a handler that writes the same values back.
        view.findViewById<CheckBox>(R.id.lfFemale).isChecked = profileViewModel.profileView.lfFemale
        view.findViewById<CheckBox>(R.id.lfMale).isChecked = profileViewModel.profileView.lfMale
        // The age bar starts at 18, so its progress is the offset from that minimum
        view.findViewById<SeekBar>(R.id.lfAge).progress = profileViewModel.profileView.lfAge.minus(18)
        view.findViewById<CheckBox>(R.id.lfSugarBaby).isChecked = profileViewModel.profileView.lfSBaby
        view.findViewById<CheckBox>(R.id.lfSugarBoy).isChecked = profileViewModel.profileView.lfSBoy
        view.findViewById<CheckBox>(R.id.lfSugarDaddy).isChecked = profileViewModel.profileView.lfSDaddy
        view.findViewById<CheckBox>(R.id.lfSugarMommy).isChecked = profileViewModel.profileView.lfSMommy

        // Each checkbox handler copies its new state into the matching flag on the shared profile.
        view.findViewById<CheckBox>(R.id.lfFemale).setOnCheckedChangeListener { _, checked ->
            profileViewModel.profileView.lfFemale = checked
        }

        view.findViewById<CheckBox>(R.id.lfMale).setOnCheckedChangeListener { _, checked ->
            profileViewModel.profileView.lfMale = checked
        }

        view.findViewById<SeekBar>(R.id.lfAge).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This runs for every progress change, whether from the user or from code, because
                // `fromUser` is ignored. It undoes the offset applied when the bar was filled:
                // progress 7 becomes an age of 25.
                profileViewModel.profileView.lfAge = progress.plus(18)
            }

            // The touch start and stop callbacks need no handling, since the value is saved on
            // each progress change.
            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        })

        view.findViewById<CheckBox>(R.id.lfSugarBaby).setOnCheckedChangeListener { _, checked ->
            profileViewModel.profileView.lfSBaby = checked
        }

        view.findViewById<CheckBox>(R.id.lfSugarBoy).setOnCheckedChangeListener { _, checked ->
            profileViewModel.profileView.lfSBoy = checked
        }

        view.findViewById<CheckBox>(R.id.lfSugarDaddy).setOnCheckedChangeListener { _, checked ->
            profileViewModel.profileView.lfSDaddy = checked
        }

        view.findViewById<CheckBox>(R.id.lfSugarMommy).setOnCheckedChangeListener { _, checked ->
            profileViewModel.profileView.lfSMommy = checked
        }

    }

}
