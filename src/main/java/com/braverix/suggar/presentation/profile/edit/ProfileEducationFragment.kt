/*
 * Keeps a set of education radio buttons in step with the eduStatus field of the edit view model's
 * profileView. When the view is created, the stored value is first shown by checking its button,
 * or by clearing every button when it is null. Click listeners are then attached, and each one
 * writes its matching UserEducation constant back. The view model comes from the host activity, so
 * the choice stays in profileView after this fragment's view is destroyed.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileEducationFragment : Hilt_ProfileEducationFragment(R.layout.profile_education_fragment) {
    /**
     * Scoped to the activity rather than the fragment, so every fragment hosted by the same
     * activity that reads profileView sees this fragment's changes.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any listener exists, and setting isChecked from code does not fire an
        // OnClickListener, so restoring the view never writes back to the view model.
        setEducation(profileViewModel.profileView.eduStatus)
        // Listeners react to user clicks, not to check-state changes. Clicking the button that is
        // already checked just stores the same constant again.
        requireView().findViewById<RadioButton>(R.id.pEduBachelor).setOnClickListener {
            profileViewModel.profileView.eduStatus = UserEducation.BACHELOR
        }
        requireView().findViewById<RadioButton>(R.id.pEduOngoing).setOnClickListener {
            profileViewModel.profileView.eduStatus = UserEducation.ONGOING
        }
        requireView().findViewById<RadioButton>(R.id.pEduPostgraduate).setOnClickListener {
            profileViewModel.profileView.eduStatus = UserEducation.POSTGRADUATE
        }
        requireView().findViewById<RadioButton>(R.id.pEduDiplomat).setOnClickListener {
            profileViewModel.profileView.eduStatus = UserEducation.DIPLOMAT
        }
        requireView().findViewById<RadioButton>(R.id.pEduDoctorate).setOnClickListener {
            profileViewModel.profileView.eduStatus = UserEducation.DOCTORATE
        }
        requireView().findViewById<RadioButton>(R.id.pEduOther).setOnClickListener {
            profileViewModel.profileView.eduStatus = UserEducation.OTHER
        }
    }

    private fun setEducation(education: UserEducation?) {
        // A null status, such as a profile with no education set, clears all six buttons so that
        // none looks chosen.
        if (education == null) {
            requireView().findViewById<RadioButton>(R.id.pEduBachelor).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEduOngoing).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEduPostgraduate).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEduDiplomat).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEduDoctorate).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pEduOther).isChecked = false
        } else {
            // Each branch only checks its own button, for example DOCTORATE checks pEduDoctorate.
            // It does not uncheck the other buttons itself.
            when (education) {
                UserEducation.BACHELOR -> {
                    requireView().findViewById<RadioButton>(R.id.pEduBachelor).isChecked = true
                }
                UserEducation.ONGOING -> {
                    requireView().findViewById<RadioButton>(R.id.pEduOngoing).isChecked = true
                }
                UserEducation.POSTGRADUATE -> {
                    requireView().findViewById<RadioButton>(R.id.pEduPostgraduate).isChecked =
                        true
                }
                UserEducation.DIPLOMAT -> {
                    requireView().findViewById<RadioButton>(R.id.pEduDiplomat).isChecked = true
                }
                UserEducation.DOCTORATE -> {
                    requireView().findViewById<RadioButton>(R.id.pEduDoctorate).isChecked = true
                }
                UserEducation.OTHER -> {
                    requireView().findViewById<RadioButton>(R.id.pEduOther).isChecked = true
                }
            }
        }
    }
}
