/*
 * Posts two kinds of system notifications: a fixed new-match alert and per-chat message alerts.
 * Both are built through getNotificationBuilder, which on Android O and later registers the
 * channel before returning a builder bound to it. Chat alerts use the chat id as their channel id
 * and map each chat to a notification id taken from a counter, so later messages in one chat
 * replace that chat's earlier alert instead of stacking. The counter and the map are fields of
 * this instance, so the chat-to-id mapping lasts only as long as the object does.
 */
package com.braverix.suggar.core.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.braverix.suggar.R
import java.util.HashMap
import java.util.concurrent.ExecutionException
import javax.inject.Inject

class NotificationHelper @Inject constructor(private val context: Context) {

    private val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var count: Int = 0
    private val idMap = HashMap<String, Int>()

    /**
     * Called before every notification; re-creating a channel that already exists does not reset
     * the importance the user may have changed, so repeated calls are harmless. Below Android O
     * there are no channels and the plain builder is used.
     */
    private fun getNotificationBuilder(channelId: String, channelName: String): Notification.Builder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Create channel to show notifications.
            val importance = NotificationManager.IMPORTANCE_HIGH

            val notificationChannel = NotificationChannel(channelId, channelName, importance)

            notificationManager.createNotificationChannel(notificationChannel)
            Notification.Builder(context, channelId)

        } else {
            Notification.Builder(context)
        }
    }

    fun showNewMatchNotification() {

        val notification = getNotificationBuilder(
            CID_NEW_MATCH,
            CNAME_NEW_MATCH
        )     // Title for notification.
            .setContentTitle(context.getString(R.string.text_notification_new_match_title)) // Message to display in notification.
            .setStyle(Notification.BigTextStyle().bigText(context.getString(R.string.text_notification_new_match_message_general)))   // Icon to display in notification panel.
            .setSmallIcon(R.drawable.ic_suggar_notification)
            .setColor(context.resources.getColor(R.color.colorNotificationIcon, context.theme))
            .setShowWhen(true)
            .build()

        // The constant id means a new match replaces any new-match notification still showing
        // rather than adding a second one.
        notificationManager.notify(NID_NEW_MATCH, notification)

    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun showChatMessageNotification(
        chatId: String,
        chatName: String,
        senderName: String,
        message: String,
        picture: String? = null
    ) {

        // get() blocks until Glide has loaded and circle-cropped the picture, so this method must
        // run off the main thread; load failures reach the caller as ExecutionException. Without a
        // picture the large icon is left null.
        val bmp: Bitmap? = if (picture != null) {
            Glide.with(context)
                .asBitmap()
                .load(picture)
                .transform(CircleCrop())
                .submit()
                .get()
        } else {
            null
        }

        val style = Notification.BigTextStyle()
        style.setBigContentTitle(senderName)


        val builder = getNotificationBuilder(
            channelId = chatId,
            channelName = chatName
        )
            // Title for notification.
            .setContentTitle(senderName)
            .setContentText(message)
            .setStyle(style)
            .setLargeIcon(bmp)
            .setSmallIcon(R.drawable.ic_suggar_notification)
            .setColor(context.resources.getColor(R.color.colorNotificationIcon, context.theme))
            .setShowWhen(true)
            .build()

        val notificationId: Int

        // The first chat seen gets id 0 and the next gets 1; another message in chat 0 reuses id
        // 0, so notify replaces that chat's notification.
        if (idMap.containsKey(chatId)) {
            notificationId = idMap[chatId]!!
        } else {
            notificationId = count
            idMap[chatId] = count
            count += 1
        }


        notificationManager.notify(notificationId, builder)

    }

    companion object {

        private const val NID_NEW_MATCH = 89899
        private const val CID_NEW_MATCH = "new_match_channel"
        private const val CNAME_NEW_MATCH = "New match notification"

    }

}
