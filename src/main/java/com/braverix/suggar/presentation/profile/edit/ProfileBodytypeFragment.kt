/*
 * Lets the user choose one of four body types for the profile held in the activity-scoped
 * ProfileEditViewModel. When the view is created, the radio button matching profileView.bodyType
 * is checked, or all four are cleared if it matches none. Each button then gets a click listener
 * that writes its own UserBodyType back into profileView, so the model holds the last option the
 * user tapped.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileBodytypeFragment : Hilt_ProfileBodytypeFragment(R.layout.profile_body_type_fragment){

    /**
     * This is the same activity-scoped instance that ProfileAboutmeFragment obtains, so a choice
     * made here stays in profileView when the fragment is swapped out.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any bodyType other than these four handled values reaches the else branch.
        when (profileViewModel.profileView.bodyType) {
            UserBodyType.FIT -> {
                requireView().findViewById<RadioButton>(R.id.pBodyFit).isChecked = true
            }
            UserBodyType.SLIM -> {
                requireView().findViewById<RadioButton>(R.id.pBodySlim).isChecked = true
            }
            UserBodyType.NORMAL -> {
                requireView().findViewById<RadioButton>(R.id.pBodyNormal).isChecked = true
            }
            UserBodyType.OVERWEIGHT -> {
                requireView().findViewById<RadioButton>(R.id.pBodyOverweight).isChecked = true
            }
            else -> {
                // No body type chosen yet: leave every option unchecked
                requireView().findViewById<RadioButton>(R.id.pBodyFit).isChecked = false
                requireView().findViewById<RadioButton>(R.id.pBodySlim).isChecked = false
                requireView().findViewById<RadioButton>(R.id.pBodyNormal).isChecked = false
                requireView().findViewById<RadioButton>(R.id.pBodyOverweight).isChecked = false
            }
        }

        // These are click listeners rather than checked-change listeners. Setting isChecked in
        // code above does not invoke them, so restoring the stored choice never writes to the
        // model. Only a user tap does, and tapping this button stores FIT.
        requireView().findViewById<RadioButton>(R.id.pBodyFit).setOnClickListener {
            profileViewModel.profileView.bodyType = UserBodyType.FIT
        }
        requireView().findViewById<RadioButton>(R.id.pBodySlim).setOnClickListener {
            profileViewModel.profileView.bodyType = UserBodyType.SLIM
        }
        requireView().findViewById<RadioButton>(R.id.pBodyNormal).setOnClickListener {
            profileViewModel.profileView.bodyType = UserBodyType.NORMAL
        }
        requireView().findViewById<RadioButton>(R.id.pBodyOverweight).setOnClickListener {
            profileViewModel.profileView.bodyType = UserBodyType.OVERWEIGHT
        }

    }

}
