/*
 * Shows the profile's salary band as six radio buttons and keeps it in step with the edit view
 * model shared through the host activity. On view creation the stored band is first reflected into
 * the buttons. Then each button gets a click listener that writes its UserSalary value into
 * profileView, where other fragments of the same activity can read it.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileSalaryFragment :
    Hilt_ProfileSalaryFragment(R.layout.profile_salary_fragment) {

    /**
     * Activity-scoped, so this fragment and its sibling edit fragments share one profileView
     * object.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are attached; checking a button from code does not trigger its
        // OnClickListener, so restoring the state does not change the model.
        setSalary(profileViewModel.profileView.salary)

        // Buttons map to bands in ascending order, pSalOp0 as S50K through pSalOp5 as S1M; for
        // example, tapping pSalOp2 stores S200K.
        requireView().findViewById<RadioButton>(R.id.pSalOp0).setOnClickListener {
            profileViewModel.profileView.salary = UserSalary.S50K
        }
        requireView().findViewById<RadioButton>(R.id.pSalOp1).setOnClickListener {
            profileViewModel.profileView.salary = UserSalary.S100K
        }
        requireView().findViewById<RadioButton>(R.id.pSalOp2).setOnClickListener {
            profileViewModel.profileView.salary = UserSalary.S200K
        }
        requireView().findViewById<RadioButton>(R.id.pSalOp3).setOnClickListener {
            profileViewModel.profileView.salary = UserSalary.S300K
        }
        requireView().findViewById<RadioButton>(R.id.pSalOp4).setOnClickListener {
            profileViewModel.profileView.salary = UserSalary.S500K
        }
        requireView().findViewById<RadioButton>(R.id.pSalOp5).setOnClickListener {
            profileViewModel.profileView.salary = UserSalary.S1M
        }
    }

    /**
     * Null clears all six buttons; any band checks just its one button by the same index mapping,
     * so S500K checks pSalOp4. It uses requireView, so it is valid only while the view exists, as
     * during onViewCreated.
     */
    private fun setSalary(salary: UserSalary?) {
        if(salary == null) {
            requireView().findViewById<RadioButton>(R.id.pSalOp0).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pSalOp1).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pSalOp2).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pSalOp3).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pSalOp4).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pSalOp5).isChecked = false
        } else {
            when(salary) {
                UserSalary.S50K -> requireView().findViewById<RadioButton>(R.id.pSalOp0).isChecked = true
                UserSalary.S100K -> requireView().findViewById<RadioButton>(R.id.pSalOp1).isChecked = true
                UserSalary.S200K -> requireView().findViewById<RadioButton>(R.id.pSalOp2).isChecked = true
                UserSalary.S300K -> requireView().findViewById<RadioButton>(R.id.pSalOp3).isChecked = true
                UserSalary.S500K -> requireView().findViewById<RadioButton>(R.id.pSalOp4).isChecked = true
                UserSalary.S1M -> requireView().findViewById<RadioButton>(R.id.pSalOp5).isChecked = true
            }
        }
    }

}
