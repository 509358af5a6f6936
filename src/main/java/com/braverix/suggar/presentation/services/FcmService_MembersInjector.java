/*
 * Fills three fields of an already constructed FcmService. injectMembers resolves each provider
 * and assigns the result through the static setters, in the order UpdateFcmToken,
 * NotificationHelper, PrefsHelper. The static setters can also be called directly with ready
 * instances, and create builds the injector from three providers. The fields must stay visible to
 * this package, because the setters write them directly.
 */
package com.braverix.suggar.presentation.services;

import com.braverix.suggar.core.platform.NotificationHelper;
import com.braverix.suggar.core.platform.PrefsHelper;
import com.braverix.suggar.domain.usecase.UpdateFcmToken;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<UpdateFcmToken> updateFcmTokenProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public FcmService_MembersInjector(Provider<UpdateFcmToken> updateFcmTokenProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.updateFcmTokenProvider = updateFcmTokenProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<FcmService> create(Provider<UpdateFcmToken> updateFcmTokenProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new FcmService_MembersInjector(updateFcmTokenProvider, notificationHelperProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Each injectMembers call asks every provider again, so the providers' scoping decides whether
    // several services share the same instances.
    injectUpdateFcmToken(instance, updateFcmTokenProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  // Assigns without any null check, so whatever value is passed ends up in the field.
  public static void injectUpdateFcmToken(FcmService instance, UpdateFcmToken updateFcmToken) {
    instance.updateFcmToken = updateFcmToken;
  }

  public static void injectNotificationHelper(FcmService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPrefsHelper(FcmService instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
