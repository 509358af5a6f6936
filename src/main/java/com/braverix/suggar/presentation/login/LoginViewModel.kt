/*
 * Both requests build a domain request, call the matching use case with a callback and fold its
 * result. A failure goes to the inherited handleFailure, and a success becomes a state on
 * loginViewState for the fragment.
 */
package com.braverix.suggar.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.domain.usecase.UserSignIn
import com.braverix.suggar.domain.usecase.UserSignUp

class LoginViewModel(private val userSignIn: UserSignIn, private val userSignUp: UserSignUp) :
    BaseViewModel() {
    private val _loginViewState = MutableLiveData<LoginViewState>()
    val loginViewState: LiveData<LoginViewState> = _loginViewState

    fun requestLogin(email: String, password: String) {
        // Emitted before the call so the fragment shows progress while the use case runs.
        _loginViewState.value = LoginViewState.SignInLoading
        userSignIn.invoke(UserLoginRequest(email, password)) {
            it.fold(::handleFailure) {
                // Assigning value must happen on the main thread, so this callback has to be
                // delivered there.
                _loginViewState.value = LoginViewState.SignInSuccess
            }
        }
    }

    /**
     * Unlike requestLogin, no loading state is emitted before this call.
     */
    fun requestSignUp(email: String, password: String) {
        userSignUp.invoke(UserRegisterRequest(email, password)) {
            it.fold(::handleFailure) {
                _loginViewState.value = LoginViewState.SignUpSuccess
            }
        }
    }
}
