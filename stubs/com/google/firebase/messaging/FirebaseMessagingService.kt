// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.Executors

/**
 * Stand-in for Firebase Cloud Messaging's service (its push server can't be reached here): a
 * plain Service that the messaging side starts with an Intent, as the manifest registers it. An
 * intent with action NEW_TOKEN carries the device's new token in its "token" extra; any other
 * carries a data message, its string extras being the data. Each is handed to onNewToken or
 * onMessageReceived off the main thread, one after another, and that start is then stopped.
 */
abstract class FirebaseMessagingService : Service() {

    private val executor = Executors.newSingleThreadExecutor()

    open fun onNewToken(token: String) {
    }

    open fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        executor.execute {
            if (intent?.action == ACTION_NEW_TOKEN) {
                onNewToken(extras!!.getString("token")!!)
            } else {
                val keys = extras?.keySet().orEmpty()
                // Firebase leaves reserved extras such as "from" and keys starting "google." out
                // of the data; here every string extra goes in.
                onMessageReceived(RemoteMessage(keys.mapNotNull { key -> extras!!.getString(key)?.let { key to it } }.toMap()))
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
