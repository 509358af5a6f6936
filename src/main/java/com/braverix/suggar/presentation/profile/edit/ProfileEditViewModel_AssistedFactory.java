/*
 * Builds ProfileEditViewModel instances for a map of view model factories. It holds providers
 * rather than ready objects, so UserModify and Authenticator are only obtained from their
 * providers when create runs.
 */
package com.braverix.suggar.presentation.profile.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.UserModify;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileEditViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileEditViewModel> {
  private final Provider<UserModify> userModify;

  private final Provider<Authenticator> authenticator;

  @Inject
  ProfileEditViewModel_AssistedFactory(Provider<UserModify> userModify,
      Provider<Authenticator> authenticator) {
    this.userModify = userModify;
    this.authenticator = authenticator;
  }

  @Override
  public ProfileEditViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is accepted but not passed on, so the view model receives only
    // the two use cases.
    return new ProfileEditViewModel(userModify.get(), authenticator.get());
  }
}
