/*
 * Login-screen states emitted by LoginViewModel, as singletons that carry no data.
 */
package com.braverix.suggar.presentation.login

sealed class LoginViewState {
    object SignInLoading : LoginViewState()
    object SignInSuccess : LoginViewState()
    object SignUpSuccess : LoginViewState()
}
