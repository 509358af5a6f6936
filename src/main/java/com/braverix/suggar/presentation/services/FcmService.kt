/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token goes to the UpdateFcmToken use
 * case. Each incoming message is routed by its "type" data value: "1" parses the match into
 * NotificationMatch and shows a new-match notification, and "2" passes chat fields from the data
 * map to NotificationHelper. Any other type, or a missing one, is ignored.
 */
package com.braverix.suggar.presentation.services

import com.braverix.suggar.core.platform.NotificationHelper
import com.braverix.suggar.core.platform.PrefsHelper
import com.braverix.suggar.domain.model.NotificationMatch
import com.braverix.suggar.domain.usecase.UpdateFcmToken
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FcmService : Hilt_FcmService() {

    companion object {
        private val TAG = FcmService::class.java.simpleName
    }

    @Inject
    lateinit var notificationHelper: NotificationHelper
    @Inject
    lateinit var prefsHelper: PrefsHelper

    @Inject lateinit var updateFcmToken: UpdateFcmToken


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Calls the use case through its invoke operator with the token as received.
        updateFcmToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        when (remoteMessage.data["type"]) {
            // The match is a JSON value of its own; the other values are plain text.
            "1" -> processNewMatch("{\"match\":${remoteMessage.data["match"]}}")
            "2" -> processChatMessage(remoteMessage.data)
        }
    }

    private fun processNewMatch(data : String) {
        try {
            // A missing match value yields {"match":null}, which still parses to an object and
            // shows the notification; a value that is not valid JSON throws and is only logged.
            Gson().fromJson(data, NotificationMatch::class.java)?.let {
                notificationHelper.showNewMatchNotification()
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    private fun processChatMessage(data: Map<String, String>) {
        try {
            // A missing key makes its !! throw a NullPointerException, which the broad catch
            // swallows, so no notification is shown.
            notificationHelper.showChatMessageNotification(
                data["chatUid"]!!,
                data["senderName"]!!,
                data["senderName"]!!,
                data["chatMessage"]!!,
                data["senderPicture"]!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
