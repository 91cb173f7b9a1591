package com.ralnotra.compose.ui.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import quavaza.platform_compose.R
import org.json.JSONException
import org.json.JSONObject

class NotificationHelper {
    companion object {

        const val EXTRA_DEEP_LINK_URL = "extra_deep_link_url"
        const val EXTRA_NOTIFICATION_DEEP_LINK_URL = "extra_notification_deep_link_url"
        const val EXTRA_NOTIFICATION_CLICKED = "extra_notification_clicked"
        const val EXTRA_MESSAGE_ID = "extra_message_id"
        const val GCM_MESSAGE_ID = "mId"
        const val GCM_TEXT = "notificationText"
        const val GCM_TITLE = "notificationTitle"
        const val NOTIFICATION_ID = "id"
        const val NOTIFICATION_MESSAGE = "message"
        const val NOTIFICATION_DEEPLINK = "deeplink"
        const val NOTIFICATION_TITLE = "title"

        // In order to retrieve a MessageId from within a remote notification perform the following.
        fun getNotificationId(extras: Bundle): Int? {
            val id = extras.getString(GCM_MESSAGE_ID)
            // Returns null when "mId" is absent. A non-numeric id throws NumberFormatException.
            return id?.toInt()
        }

        // In order to retrieve a notification text from within a remote notification perform the following.
        fun getNotificationText(extras: Bundle): String? {
            return extras.getString(GCM_TEXT)
        }

        // In order to retrieve notification title from within a remote notification perform the following.
        fun getNotificationTitle(extras: Bundle): String? {
            return extras.getString(GCM_TITLE)
        }

        // In order to retrieve a clickthrough url from within a remote notification perform the following.
        fun getClickThroughUrl(extras: Bundle): String? {
            var clickThroughUrl = ""
            // "ed" holds a JSON string that may carry clickThroughUrl.
            val extendedData = extras.getString("ed")
            // Malformed JSON, or a missing clickThroughUrl key, throws JSONException. It is caught
            // here, leaving the url empty.
            try {
                extendedData?.let {
                    val json = JSONObject(extendedData)
                    clickThroughUrl = json.getString("clickThroughUrl")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // A blank url falls back to the EXTRA_DEEP_LINK_URL extra, which may itself be null.
            if (clickThroughUrl.isBlank()) {
                /*
                 A fallback strategy in case of no clickThroughUrl is available from the extendedData
                */
                return extras.getString(EXTRA_DEEP_LINK_URL)
            }
            return clickThroughUrl
        }

        fun createNotificationChannel(context: Context) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channelId = context.getString(R.string.notification_channel_id)
            val name = context.getString(R.string.notification_channel_name)
            // The badge shows on the launcher icon for this channel's notifications.
            val channel = NotificationChannel(channelId, name, importance).apply {
                setShowBadge(true)
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating an existing channel id does not change its importance, so a changed
            // importance needs a new id.
            notificationManager.createNotificationChannels(listOf(channel))
        }
    }
}
