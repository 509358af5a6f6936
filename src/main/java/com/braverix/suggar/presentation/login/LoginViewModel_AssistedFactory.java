/*
 * Builds LoginViewModel instances on demand from injected Providers of the sign-in and sign-up use
 * cases, which are held until create runs.
 */
package com.braverix.suggar.presentation.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.UserSignIn;
import com.braverix.suggar.domain.usecase.UserSignUp;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<UserSignIn> userSignIn;

  private final Provider<UserSignUp> userSignUp;

  @Inject
  LoginViewModel_AssistedFactory(Provider<UserSignIn> userSignIn,
      Provider<UserSignUp> userSignUp) {
    this.userSignIn = userSignIn;
    this.userSignUp = userSignUp;
  }

  /**
   * The SavedStateHandle is accepted but never used. Each call takes one value from each Provider
   * and returns a new LoginViewModel.
   */
  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    return new LoginViewModel(userSignIn.get(), userSignUp.get());
  }
}
