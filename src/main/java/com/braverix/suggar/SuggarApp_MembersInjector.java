/*
 * Fills a SuggarApp's authenticator, updateFcmToken and setOnline fields from three providers held
 * since construction. injectMembers pulls one value from each provider per call, in that order,
 * and hands each value to a static setter. The setters can also be called alone with a ready
 * value, which lets a caller set one field without touching the others.
 */
package com.braverix.suggar;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.SetOnline;
import com.braverix.suggar.domain.usecase.UpdateFcmToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggarApp_MembersInjector implements MembersInjector<SuggarApp> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UpdateFcmToken> updateFcmTokenProvider;

  private final Provider<SetOnline> setOnlineProvider;

  public SuggarApp_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<UpdateFcmToken> updateFcmTokenProvider, Provider<SetOnline> setOnlineProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.updateFcmTokenProvider = updateFcmTokenProvider;
    this.setOnlineProvider = setOnlineProvider;
  }

  public static MembersInjector<SuggarApp> create(Provider<Authenticator> authenticatorProvider,
      Provider<UpdateFcmToken> updateFcmTokenProvider, Provider<SetOnline> setOnlineProvider) {
    return new SuggarApp_MembersInjector(authenticatorProvider, updateFcmTokenProvider, setOnlineProvider);
  }

  @Override
  public void injectMembers(SuggarApp instance) {
    // Each provider's get runs on every call, so whether repeated injections share instances
    // depends on how the providers are scoped, not on this class.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectUpdateFcmToken(instance, updateFcmTokenProvider.get());
    injectSetOnline(instance, setOnlineProvider.get());
  }

  public static void injectAuthenticator(SuggarApp instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectUpdateFcmToken(SuggarApp instance, UpdateFcmToken updateFcmToken) {
    instance.updateFcmToken = updateFcmToken;
  }

  public static void injectSetOnline(SuggarApp instance, SetOnline setOnline) {
    instance.setOnline = setOnline;
  }
}
