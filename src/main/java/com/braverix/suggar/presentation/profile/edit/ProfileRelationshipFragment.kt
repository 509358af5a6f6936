/*
 * Shows the profile's relationship status as five radio buttons and keeps it in step with the edit
 * view model shared through the host activity. When the view is created, the stored value is first
 * pushed into the buttons. Then each button gets a click listener that writes its matching
 * UserRelationship value back into profileView, so the choice lives in the shared model rather
 * than in this fragment.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileRelationshipFragment :
    Hilt_ProfileRelationshipFragment(R.layout.profile_relationship_fragment) {

    /**
     * Scoped to the activity, so every fragment that uses activityViewModels in the same activity
     * reads and writes the same profileView.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the saved choice before any listener is attached; setting isChecked from code
        // does not fire an OnClickListener, so this step never writes back into the model.
        setRelationShip(profileViewModel.profileView.relStatus)

        view.findViewById<RadioButton>(R.id.pRelSingle).setOnClickListener {
            profileViewModel.profileView.relStatus = UserRelationship.SINGLE
        }
        view.findViewById<RadioButton>(R.id.pRelDivorced).setOnClickListener {
            profileViewModel.profileView.relStatus = UserRelationship.DIVORCED
        }
        view.findViewById<RadioButton>(R.id.pRelMarried).setOnClickListener {
            profileViewModel.profileView.relStatus = UserRelationship.MARRIED
        }
        view.findViewById<RadioButton>(R.id.pRelInOne).setOnClickListener {
            profileViewModel.profileView.relStatus = UserRelationship.IN_ONE
        }
        view.findViewById<RadioButton>(R.id.pRelComplicated).setOnClickListener {
            profileViewModel.profileView.relStatus = UserRelationship.COMPLICATED
        }
    }

    /**
     * A null status unchecks all five buttons, while a value checks only its matching button and
     * leaves the others untouched. It relies on requireView, so it must run only while the
     * fragment's view exists, as it does when called from onViewCreated.
     */
    private fun setRelationShip(relationship: UserRelationship?) {
        if(relationship == null) {
            requireView().findViewById<RadioButton>(R.id.pRelSingle).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pRelDivorced).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pRelMarried).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pRelInOne).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pRelComplicated).isChecked = false
        } else {
            when(relationship) {
                UserRelationship.SINGLE -> requireView().findViewById<RadioButton>(R.id.pRelSingle).isChecked = true
                UserRelationship.DIVORCED -> requireView().findViewById<RadioButton>(R.id.pRelDivorced).isChecked = true
                UserRelationship.MARRIED -> requireView().findViewById<RadioButton>(R.id.pRelMarried).isChecked = true
                UserRelationship.IN_ONE -> requireView().findViewById<RadioButton>(R.id.pRelInOne).isChecked = true
                UserRelationship.COMPLICATED -> requireView().findViewById<RadioButton>(R.id.pRelComplicated).isChecked = true
            }
        }
    }
}
