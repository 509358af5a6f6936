/*
 * Supplies LoginViewModel_AssistedFactory instances to the dependency graph. It keeps the two
 * use-case Providers it was built with and passes the Providers themselves, not their values, to
 * every factory it creates. As a result, the use cases are only resolved later, inside create.
 */
package com.braverix.suggar.presentation.login;

import com.braverix.suggar.domain.usecase.UserSignIn;
import com.braverix.suggar.domain.usecase.UserSignUp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<UserSignIn> userSignInProvider;

  private final Provider<UserSignUp> userSignUpProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<UserSignIn> userSignInProvider,
      Provider<UserSignUp> userSignUpProvider) {
    this.userSignInProvider = userSignInProvider;
    this.userSignUpProvider = userSignUpProvider;
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  @Override
  public LoginViewModel_AssistedFactory get() {
    return newInstance(userSignInProvider, userSignUpProvider);
  }

  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<UserSignIn> userSignInProvider, Provider<UserSignUp> userSignUpProvider) {
    return new LoginViewModel_AssistedFactory_Factory(userSignInProvider, userSignUpProvider);
  }

  /**
   * Builds the factory straight from Providers, without an instance of this class, and shares the
   * constructor's argument order.
   */
  public static LoginViewModel_AssistedFactory newInstance(Provider<UserSignIn> userSignInProvider,
      Provider<UserSignUp> userSignUpProvider) {
    return new LoginViewModel_AssistedFactory(userSignInProvider, userSignUpProvider);
  }
}
