/*
 * Shows the sign-up step where the user picks the genders, the age and the kinds of partner they
 * are looking for, prefilled from the shared register view model. Pressing forward passes the
 * checkbox states and the age to validateStep3Interests. The view model answers through
 * allowNextStep, and only a true value moves on to the profile step, while failures go to
 * handleFailure. The age SeekBar holds age minus 18, so filling and reading the fields must use
 * the same offset.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterInterestsFragment: Hilt_RegisterInterestsFragment(R.layout.signup_interests_fragment) {

    //Data
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Data
        viewLifecycleOwner.observe(registerViewModel.allowNextStep, ::goNextStep)
        // Both observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and added again when it is recreated.
        viewLifecycleOwner.failure(registerViewModel.failure, ::handleFailure)

        //Nav Action Button
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        requireView().findViewById<Button>(R.id.registerNavAction).visibility = View.INVISIBLE
        // Forward only submits the fields; navigation waits for the view model's allowNextStep
        // answer.
        requireView().findViewById<MaterialButton>(R.id.registerStepForward).setOnClickListener {
            verifyData()
        }
        requireView().findViewById<MaterialButton>(R.id.registerStepBack).setOnClickListener {
            navController.navigateUp()
        }

        //populate fields
        requireView().findViewById<CheckBox>(R.id.lfFemale).isChecked = registerViewModel.registerView.profileView.lfFemale
        requireView().findViewById<CheckBox>(R.id.lfMale).isChecked = registerViewModel.registerView.profileView.lfMale
        // Progress 0 stands for age 18, so a stored age of 25 shows as progress 7.
        requireView().findViewById<SeekBar>(R.id.lfAge).progress = registerViewModel.registerView.profileView.lfAge - 18
        requireView().findViewById<CheckBox>(R.id.lfSugarBaby).isChecked = registerViewModel.registerView.profileView.lfSBaby
        requireView().findViewById<CheckBox>(R.id.lfSugarBoy).isChecked = registerViewModel.registerView.profileView.lfSBoy
        requireView().findViewById<CheckBox>(R.id.lfSugarDaddy).isChecked = registerViewModel.registerView.profileView.lfSDaddy
        requireView().findViewById<CheckBox>(R.id.lfSugarMommy).isChecked = registerViewModel.registerView.profileView.lfSMommy

    }

    private fun goNextStep(allow: Boolean?) {
        // Null and false both keep the user on this step.
        if (allow == true) {
            val action =
                RegisterInterestsFragmentDirections.actionRegisterInterestsFragmentToRegisterProfileFragment()
            findNavController().navigate(action)
        }
    }

    private fun verifyData() {
        // Adds back the 18 taken off when the SeekBar was filled, so progress 7 is sent as age 25.
        registerViewModel.validateStep3Interests(
            lfMale = requireView().findViewById<CheckBox>(R.id.lfMale).isChecked,
            lfFemale = requireView().findViewById<CheckBox>(R.id.lfFemale).isChecked,
            lfAge = requireView().findViewById<SeekBar>(R.id.lfAge).progress + 18,
            lfSBaby = requireView().findViewById<CheckBox>(R.id.lfSugarBaby).isChecked,
            lfSBoy = requireView().findViewById<CheckBox>(R.id.lfSugarBoy).isChecked,
            lfSDaddy = requireView().findViewById<CheckBox>(R.id.lfSugarDaddy).isChecked,
            lfSMommy = requireView().findViewById<CheckBox>(R.id.lfSugarMommy).isChecked
        )
    }
}
