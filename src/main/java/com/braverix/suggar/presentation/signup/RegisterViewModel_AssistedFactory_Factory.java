/*
 * Dagger Factory for RegisterViewModel_AssistedFactory. get delegates to newInstance, which wraps
 * the same UserSignUp provider in a new assisted factory on every call, and create builds this
 * Factory from that provider.
 */
package com.braverix.suggar.presentation.signup;

import com.braverix.suggar.domain.usecase.UserSignUp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory_Factory implements Factory<RegisterViewModel_AssistedFactory> {
  private final Provider<UserSignUp> userSignUpProvider;

  public RegisterViewModel_AssistedFactory_Factory(Provider<UserSignUp> userSignUpProvider) {
    this.userSignUpProvider = userSignUpProvider;
  }

  @Override
  public RegisterViewModel_AssistedFactory get() {
    // The provider is handed over unresolved, so UserSignUp is first obtained when the assisted
    // factory creates a view model.
    return newInstance(userSignUpProvider);
  }

  public static RegisterViewModel_AssistedFactory_Factory create(
      Provider<UserSignUp> userSignUpProvider) {
    return new RegisterViewModel_AssistedFactory_Factory(userSignUpProvider);
  }

  public static RegisterViewModel_AssistedFactory newInstance(Provider<UserSignUp> userSignUp) {
    return new RegisterViewModel_AssistedFactory(userSignUp);
  }
}
