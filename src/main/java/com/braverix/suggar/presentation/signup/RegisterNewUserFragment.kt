/*
 * First step of user signup: it collects email, password, password confirmation, full name and
 * terms acceptance, then hands them to an activity-scoped RegisterViewModel for validation. The
 * view model answers through three observed streams. View state refills the form, a next-step flag
 * triggers navigation to the user data step, and failures become warnings on the matching input
 * field. The terms dialog only ticks or unticks the checkbox, whose state is read when the user
 * presses forward.
 */
package com.braverix.suggar.presentation.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.exception.RegisterFailure
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.dialog.TermsAcceptanceDialog
import com.braverix.suggar.presentation.ui.SuggarEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class RegisterNewUserFragment :
    Hilt_RegisterNewUserFragment(R.layout.signup_welcome_fragment) {

    /**
     * Scoped to the hosting activity, so the same view model instance and its stored registerView
     * outlive this fragment while moving between signup steps.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again on each onViewCreated, for example after returning from the next step.
        observe(viewLifecycleOwner, registerViewModel.registerViewState, ::onViewStateChanged)
        observe(viewLifecycleOwner, registerViewModel.allowNextStep, ::goNextStep)
        failure(viewLifecycleOwner, registerViewModel.failure, ::handleFailure)
        // INVISIBLE hides the button but keeps the space it takes in the layout.
        requireView().findViewById<Button>(R.id.registerNavAction).visibility = View.INVISIBLE

        // Restores fields from data already held by the view model, so values entered earlier
        // reappear when the user comes back to this step.
        updateUiRegisterView(registerViewModel.registerView)

        requireView().findViewById<MaterialButton>(R.id.registerStepForward).setOnClickListener {
            verifyData()
        }
        requireView().findViewById<MaterialButton>(R.id.registerStepBack).setOnClickListener {
            baseActivity.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.signupViewTerms).setOnClickListener {
            showTermsAcceptanceDialog()
        }
    }

    private fun updateUiRegisterView(registerView: RegisterView) {
        requireView().findViewById<SuggarEditText>(R.id.signupMail).editText.setText(
            registerView.email
        )
        // Both password fields are always emptied, whatever registerView holds, so the user must
        // type them again each time the form is refilled.
        requireView().findViewById<SuggarEditText>(R.id.signupPassword).editText.setText("")
        requireView().findViewById<SuggarEditText>(R.id.signupPasswordConfirm).editText.setText("")
        requireView().findViewById<SuggarEditText>(R.id.signupFullname).editText.setText(
            registerView.userFullName
        )
        requireView().findViewById<MaterialCheckBox>(R.id.signupTerms).isChecked =
            registerView.isTermsAccepted
    }

    private fun onViewStateChanged(viewState: RegisterViewState?) {
        // Only RegisterProcess refreshes the form; any other state, including null, is ignored.
        when (viewState) {
            is RegisterViewState.RegisterProcess -> {
                updateUiRegisterView(viewState.registerView)
            }
            else -> {
            }
        }
    }

    private fun goNextStep(going: Boolean?) {
        // Navigates only on an explicit true; false or null keeps the user on this step.
        if (going == true) {
            navController.navigate(
                RegisterNewUserFragmentDirections.actionRegisterNewUserFragmentToRegisterUserDataFragment()
            )
        }
    }

    private fun verifyData() {
        // Nothing is returned here; the outcome reaches this fragment only through the
        // allowNextStep and failure observers set up in onViewCreated.
        registerViewModel.validateStep1Welcome(
            requireView().findViewById<SuggarEditText>(R.id.signupMail).editText.text.toString(),
            requireView().findViewById<SuggarEditText>(R.id.signupPassword).editText.text.toString(),
            requireView().findViewById<SuggarEditText>(R.id.signupPasswordConfirm).editText.text.toString(),
            requireView().findViewById<SuggarEditText>(R.id.signupFullname).editText.text.toString(),
            requireView().findViewById<MaterialCheckBox>(R.id.signupTerms).isChecked
        )
    }

    /**
     * Mostra il dialog di accettazione delle condizioni di servizio
     */
    private fun showTermsAcceptanceDialog() {
        val dialog = TermsAcceptanceDialog()
        // Declining unticks the terms checkbox and accepting ticks it, so verifyData sends
        // whatever the dialog last decided.
        dialog.setNegativeAction { dialog.dismiss(); requireView().findViewById<MaterialCheckBox>(R.id.signupTerms).isChecked = false }
        dialog.setPositiveAction {
            dialog.dismiss()
            requireView().findViewById<MaterialCheckBox>(R.id.signupTerms).isChecked = true
        }
        // Each show uses a new random tag, so the fragment manager never finds an earlier dialog
        // under the same tag.
        dialog.show(childFragmentManager, UUID.randomUUID().toString())
    }

    override fun handleFailure(failure: Failure?) {
        // The base handling runs first; then only RegisterFailure cases of FeatureFailure put a
        // warning on a field, and only when defaultMessage is non-null.
        super.handleFailure(failure)
        when (failure) {
            is Failure.FeatureFailure ->
                when (failure) {
                    is RegisterFailure.EmailEmpty, RegisterFailure.EmailFormat, RegisterFailure.EmailUnavailable ->
                        failure.defaultMessage?.let {
                            requireView().findViewById<SuggarEditText>(R.id.signupMail).setWarning(
                                it
                            )
                        }
                    is RegisterFailure.PasswordEmpty, RegisterFailure.PasswordMatch ->
                        failure.defaultMessage?.let {
                            // Empty and mismatched passwords are both shown on the confirmation
                            // field, while PasswordInvalid goes to the main password field.
                            requireView().findViewById<SuggarEditText>(R.id.signupPasswordConfirm).setWarning(
                                it
                            )
                        }
                    is RegisterFailure.FullNameEmpty ->
                        failure.defaultMessage?.let {
                            requireView().findViewById<SuggarEditText>(R.id.signupFullname).setWarning(
                                it
                            )
                        }
                    is RegisterFailure.PasswordInvalid ->
                        failure.defaultMessage?.let {
                            requireView().findViewById<SuggarEditText>(R.id.signupPassword).setWarning(
                                it
                            )
                        }
                    else -> {}
                }
            else -> {}
        }
    }
}
