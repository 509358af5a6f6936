// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Stand-in for Firebase Cloud Messaging's service (its push server can't be reached here): a
 * plain Service. The messaging side delivers by calling onNewToken and onMessageReceived on the
 * created service.
 */
abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {
    }

    open fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
