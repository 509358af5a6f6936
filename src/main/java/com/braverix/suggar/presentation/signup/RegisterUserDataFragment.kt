/*
 * Shows a signup step where the user picks gender, birthday, country and state, and passes those
 * choices to a RegisterViewModel shared with the hosting activity. When the view is created, it
 * subscribes to the view model's view state, next-step flag and failures. It then fills the
 * country and state wheel pickers from string resources and restores any values already held. The
 * forward button reads the current selections and asks the view model to validate them. The view
 * model answers through allowNextStep, which triggers navigation to the interests step, while the
 * back button moves up the navigation stack.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.braverix.suggar.R
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.core.extension.toCalendar
import com.braverix.suggar.presentation.profile.edit.UserGender
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class RegisterUserDataFragment : Hilt_RegisterUserDataFragment(R.layout.signup_userdata_fragment) {

    /**
     * Scoped to the activity, so every signup fragment in that activity reads and writes the same
     * view model and its held values.
     */
    private val registerViewModel by activityViewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewLifecycleOwner, registerViewModel.registerViewState, ::onViewStateChanged)
        observe(viewLifecycleOwner, registerViewModel.allowNextStep, ::goNextStep)
        failure(viewLifecycleOwner, registerViewModel.failure, ::handleFailure)

        // The generic navigation button is hidden on this step, so moving forward goes only
        // through the step buttons wired below.
        requireView().findViewById<Button>(R.id.registerNavAction).visibility = View.INVISIBLE

        // The lists must be in place before any restore, because the saved country and state are
        // selected by their index in this data.
        requireView().findViewById<WheelPicker>(R.id.userDataCountry).data =
            resources.getStringArray(R.array.countries).toMutableList()
        requireView().findViewById<WheelPicker>(R.id.userDataState).data =
            resources.getStringArray(R.array.states).toMutableList()

        // Refills the form from values the view model already holds, such as after coming back
        // from a later step; the pickers have their lists by now, so the chosen items are found.
        updateUiRegisterView(registerViewModel.registerView)

        requireView().findViewById<MaterialButton>(R.id.registerStepForward).setOnClickListener { verifyData() }
        requireView().findViewById<MaterialButton>(R.id.registerStepBack).setOnClickListener { navController.navigateUp() }
    }

    /**
     * An unlisted gender leaves the radio group untouched. Country and state are matched by string
     * equality against the picker lists, so the stored text must equal a resource entry exactly.
     */
    private fun updateUiRegisterView(registerView: RegisterView){
         when(registerView.userGender){
            UserGender.MALE -> requireView().findViewById<RadioButton>(R.id.userDataMale).isChecked = true
            UserGender.FEMALE -> requireView().findViewById<RadioButton>(R.id.userDataFemale).isChecked = true
            else -> {}
         }

        val userDataBirthday = registerView.userBirthday.toCalendar()
        val datePicker = requireView().findViewById<WheelDatePicker>(R.id.userDataBirthday)
        datePicker.setSelectedYear(userDataBirthday.get(Calendar.YEAR))
        // Calendar months are zero-based, the picker's are one-based
        datePicker.setSelectedMonth(userDataBirthday.get(Calendar.MONTH) + 1)
        datePicker.setSelectedDay(userDataBirthday.get(Calendar.DAY_OF_MONTH))

        requireView().findViewById<WheelPicker>(R.id.userDataCountry).setSelectedItemPosition(requireView().findViewById<WheelPicker>(R.id.userDataCountry).data.indexOf(registerView.userCountry))
        requireView().findViewById<WheelPicker>(R.id.userDataState).setSelectedItemPosition(requireView().findViewById<WheelPicker>(R.id.userDataState).data.indexOf(registerView.userState))
    }

    /**
     * Only RegisterProcess states carry form data, so other states are ignored here.
     */
    private fun onViewStateChanged(viewState: RegisterViewState?){
        when (viewState){
            is RegisterViewState.RegisterProcess -> updateUiRegisterView(viewState.registerView)
            else -> {}
        }
    }

    private fun goNextStep(allowNextStep: Boolean?) {
        // A null value counts as false, so navigation happens only on an explicit true.
        when(allowNextStep ?: false){
            true -> findNavController().navigate(RegisterUserDataFragmentDirections.actionRegisterUserDataFragmentToProfileInterestsFragment())
            else -> {}
        }
    }


    /**
     * Sends the raw widget values for validation instead of returning a result. Whether the user
     * may continue arrives later through the allowNextStep observer.
     */
    private fun verifyData() {
        val countryPicker = requireView().findViewById<WheelPicker>(R.id.userDataCountry)
        val statePicker = requireView().findViewById<WheelPicker>(R.id.userDataState)
        // Arguments go in the order gender, birthday, country, state. With neither radio button
        // checked, gender falls back to MALE.
        registerViewModel.validateStep2UserData(
            when(requireView().findViewById<RadioGroup>(R.id.userDataGenderGroup).checkedRadioButtonId){
                R.id.userDataFemale -> UserGender.FEMALE
                R.id.userDataMale -> UserGender.MALE
                else -> UserGender.MALE
            },
            requireView().findViewById<WheelDatePicker>(R.id.userDataBirthday).currentDate,
            countryPicker.data[countryPicker.currentItemPosition].toString(),
            statePicker.data[statePicker.currentItemPosition].toString()
        )
    }

    /**
     * Leaves failure handling entirely to the base class.
     */
    override fun handleFailure(failure: Failure?) {
        super.handleFailure(failure)
    }

}
