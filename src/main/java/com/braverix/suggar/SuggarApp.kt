/*
 * Starts app-wide services once per process: it initializes the Mobile Ads SDK, turns on Firestore
 * logging, syncs the push token and then marks the user online.
 */
package com.braverix.suggar

import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.SetOnline
import com.braverix.suggar.domain.usecase.UpdateFcmToken
import com.google.android.gms.ads.MobileAds
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class SuggarApp : Hilt_SuggarApp() {

  @Inject lateinit var authenticator: Authenticator
  @Inject lateinit var updateFcmToken: UpdateFcmToken
  @Inject lateinit var setOnline: SetOnline

  override fun onCreate() {
    super.onCreate()
    MobileAds.initialize(this) {}
    FirebaseFirestore.setLoggingEnabled(true)
    checkFcmToken()
    setOnline(Unit)
  }

  /**
   * Sends deviceFcmToken only when the user is authenticated, the device token is non-null and it
   * differs from userFcmToken. Otherwise nothing is sent.
   */
  private fun checkFcmToken() {
    if (authenticator.isAuthenticated() &&
      authenticator.deviceFcmToken != null &&
      authenticator.userFcmToken != authenticator.deviceFcmToken
    ) {
      updateFcmToken(authenticator.deviceFcmToken!!)
    }
  }
}
