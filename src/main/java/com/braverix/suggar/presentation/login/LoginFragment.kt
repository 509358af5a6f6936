/*
 * Login screen that subscribes to the view model's failure and state streams, sends the typed
 * credentials on sign-in and opens registration on sign-up. It reacts to each new state by
 * toggling the activity's progress indicator and moving to the home screen on success.
 */
package com.braverix.suggar.presentation.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.presentation.ui.SuggarEditText
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.login_fragment) {
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate with the fragment itself, not its view, as owner, so these
        // subscriptions are set up before any view exists.
        failure(this, loginViewModel.failure, ::handleFailure)
        observe(this, loginViewModel.loginViewState, ::onViewStateChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.loginSignup).setOnClickListener {
            navController.navigate(LoginFragmentDirections.actionLoginFragmentToRegisterFlowFragment())
        }

        view.findViewById<MaterialButton>(R.id.loginSignin).setOnClickListener {
            // Text is read at click time, and the username field's contents go in as the email
            // argument.
            loginViewModel.requestLogin(
                view.findViewById<SuggarEditText>(R.id.loginUsername).editText.text.toString(),
                view.findViewById<SuggarEditText>(R.id.loginPassword).editText.text.toString()
            )
        }
    }

    private fun onViewStateChanged(state: LoginViewState) {
        // Progress is hidden first, so every state except SignInLoading, including SignUpSuccess,
        // ends with it hidden.
        baseActivity.showProgress(false)

        when(state) {
            LoginViewState.SignInLoading -> {
                baseActivity.showProgress(true)
            }

            LoginViewState.SignInSuccess -> {
                navController.navigate(LoginFragmentDirections.actionLoginFragmentToHomeFragment())
            }

            else -> Unit
        }
    }
}
