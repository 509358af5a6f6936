/*
 * Fills three use-case fields on an already-constructed HomeFlowFragment. The constructor, or
 * create, stores one Provider per field. injectMembers then asks each Provider for a value and
 * passes it to a matching static setter.
 */
package com.braverix.suggar.presentation.home;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.UserModify;
import com.braverix.suggar.domain.usecase.UserSignOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFlowFragment_MembersInjector implements MembersInjector<HomeFlowFragment> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserSignOut> userSignOutProvider;

  private final Provider<UserModify> userModifyProvider;

  public HomeFlowFragment_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<UserSignOut> userSignOutProvider, Provider<UserModify> userModifyProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userSignOutProvider = userSignOutProvider;
    this.userModifyProvider = userModifyProvider;
  }

  public static MembersInjector<HomeFlowFragment> create(
      Provider<Authenticator> authenticatorProvider, Provider<UserSignOut> userSignOutProvider,
      Provider<UserModify> userModifyProvider) {
    return new HomeFlowFragment_MembersInjector(authenticatorProvider, userSignOutProvider, userModifyProvider);
  }

  /**
   * Each Provider is asked once per call. Whether fragments share the same use-case objects
   * therefore depends on how those Providers are scoped, not on this class. The fields are filled
   * in order: authenticator, sign-out, then modify.
   */
  @Override
  public void injectMembers(HomeFlowFragment instance) {
    injectAuthenticator(instance, authenticatorProvider.get());
    injectUserSignOut(instance, userSignOutProvider.get());
    injectUserModify(instance, userModifyProvider.get());
  }

  /**
   * The static setters assign the fragment's fields directly, so those fields must be visible from
   * this package. They can also be called on their own with any value, bypassing the Providers.
   */
  public static void injectAuthenticator(HomeFlowFragment instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectUserSignOut(HomeFlowFragment instance, UserSignOut userSignOut) {
    instance.userSignOut = userSignOut;
  }

  public static void injectUserModify(HomeFlowFragment instance, UserModify userModify) {
    instance.userModify = userModify;
  }
}
