/*
 * Builds ProfileMenuViewModel instances from injected Providers of the authenticator and sign-out
 * use cases, resolving them only when create is called.
 */
package com.braverix.suggar.presentation.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.UserSignOut;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileMenuViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileMenuViewModel> {
  private final Provider<Authenticator> authenticator;

  private final Provider<UserSignOut> userSignOut;

  @Inject
  ProfileMenuViewModel_AssistedFactory(Provider<Authenticator> authenticator,
      Provider<UserSignOut> userSignOut) {
    this.authenticator = authenticator;
    this.userSignOut = userSignOut;
  }

  /**
   * The SavedStateHandle is not used. Each call takes one value from each Provider and constructs
   * a new ProfileMenuViewModel from them.
   */
  @Override
  public ProfileMenuViewModel create(SavedStateHandle handle) {
    return new ProfileMenuViewModel(authenticator.get(), userSignOut.get());
  }
}
