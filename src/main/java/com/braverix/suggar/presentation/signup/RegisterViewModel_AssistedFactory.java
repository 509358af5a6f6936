/*
 * Creates RegisterViewModel instances for the map of view model factories, and obtains UserSignUp
 * from its provider only when create is called.
 */
package com.braverix.suggar.presentation.signup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.UserSignUp;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory<RegisterViewModel> {
  private final Provider<UserSignUp> userSignUp;

  @Inject
  RegisterViewModel_AssistedFactory(Provider<UserSignUp> userSignUp) {
    this.userSignUp = userSignUp;
  }

  @Override
  public RegisterViewModel create(SavedStateHandle handle) {
    // Unlike the profile edit factory, this one passes the caller's SavedStateHandle through to
    // the view model.
    return new RegisterViewModel(userSignUp.get(), handle);
  }
}
