/*
 * Supplies GetChatUser objects to Dagger; the only dependency is an Authenticator, resolved from
 * the held provider at each get call and handed to newInstance.
 */
package com.braverix.suggar.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatUser_Factory implements Factory<GetChatUser> {
  private final Provider<Authenticator> authenticatorProvider;

  public GetChatUser_Factory(Provider<Authenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public GetChatUser get() {
    return newInstance(authenticatorProvider.get());
  }

  public static GetChatUser_Factory create(Provider<Authenticator> authenticatorProvider) {
    return new GetChatUser_Factory(authenticatorProvider);
  }

  public static GetChatUser newInstance(Authenticator authenticator) {
    // Constructs directly from an already resolved Authenticator.
    return new GetChatUser(authenticator);
  }
}
