/*
 * Dagger Factory that produces ProfileEditViewModel_AssistedFactory. Both get and the static
 * newInstance build a new assisted factory from the same two providers, while create wraps those
 * providers into this Factory. The providers are passed through unresolved, so no UserModify or
 * Authenticator is obtained until the assisted factory creates a view model.
 */
package com.braverix.suggar.presentation.profile.edit;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.UserModify;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_AssistedFactory_Factory implements Factory<ProfileEditViewModel_AssistedFactory> {
  private final Provider<UserModify> userModifyProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public ProfileEditViewModel_AssistedFactory_Factory(Provider<UserModify> userModifyProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.userModifyProvider = userModifyProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public ProfileEditViewModel_AssistedFactory get() {
    // Each get call returns a new assisted factory, because nothing is cached here.
    return newInstance(userModifyProvider, authenticatorProvider);
  }

  public static ProfileEditViewModel_AssistedFactory_Factory create(
      Provider<UserModify> userModifyProvider, Provider<Authenticator> authenticatorProvider) {
    return new ProfileEditViewModel_AssistedFactory_Factory(userModifyProvider, authenticatorProvider);
  }

  public static ProfileEditViewModel_AssistedFactory newInstance(Provider<UserModify> userModify,
      Provider<Authenticator> authenticator) {
    return new ProfileEditViewModel_AssistedFactory(userModify, authenticator);
  }
}
