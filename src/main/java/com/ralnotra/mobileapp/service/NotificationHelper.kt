/*
 * Reads push-message data out of a Bundle and registers the notification channel the app posts to.
 * The companion object's key constants name the Bundle extras that its getters read. The nested
 * data class carries the fields of a delivery-status notification; the getters do not fill it in.
 * On Android 8.0 and later, createNotificationChannel has to run before any notification is posted
 * to that channel id.
 */
package com.ralnotra.mobileapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.ralnotra.mobileapp.R
import org.json.JSONException
import org.json.JSONObject

class NotificationHelper {

    /**
     * Only notificationId is required; every other field is nullable, so each consumer must handle
     * absent values.
     */
    data class DeliveryStatusNotificationData(
        val notificationId: Int,
        val title: String?,
        val orderNumber: String?,
        val description: String?,
        val podImage: String?,
        val imageAccessibilityString: String?,
        val stepAmount: Int?,
        val currentStep: Int?,
        val orderId: String?,
        val redirectUrl: String?,
        val dismissTime: Long?
    )

    companion object {

        const val NOTIFICATION_TYPE: String = "notificationType"

        const val NOTIFICATION_ID: String = "id"
        const val NOTIFICATION_TITLE: String = "title"
        const val NOTIFICATION_DESCRIPTION: String = "description"
        const val NOTIFICATION_ORDER_NUMBER: String = "orderNumber"
        const val NOTIFICATION_POD_IMAGE: String = "podImage"
        const val NOTIFICATION_IMAGE_ACCESSIBILITY_STRING: String = "imageAccessibilityString"
        const val NOTIFICATION_CURRENT_STEP: String = "currentStep"
        const val NOTIFICATION_STEP_AMOUNT: String = "stepAmount"
        const val NOTIFICATION_DEEPLINK: String = "deeplink"
        const val NOTIFICATION_CHECK_IN_CODE: String = "checkInCode"
        const val NOTIFICATION_DISMISS_TIME: String = "dismissTime"

        // Generic
        const val NOTIFICATION_MESSAGE: String = "message"

        /**
         * The GCM_* keys name the incoming message extras that the getters below read.
         */
        const val GCM_TITLE = "notificationTitle"
        const val GCM_TEXT = "notificationText"
        const val GCM_MESSAGE_ID = "mId"
        const val EXTRA_MESSAGE_ID = "extra_message_id"
        const val EXTRA_DEEP_LINK_URL = "extra_deep_link_url"
        const val EXTRA_NOTIFICATION_DEEP_LINK_URL = "extra_notification_deep_link_url"
        const val EXTRA_NOTIFICATION_CLICKED = "extra_notification_clicked"

        /**
         * The channel id and visible name come from string resources. Calling this again with the
         * same id leaves an existing channel's importance as it was; only its name can change.
         */
        fun createNotificationChannel(context: Context) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name: CharSequence = context.getString(R.string.notification_channel_name)
            val id: String = context.getString(R.string.notification_channel_id)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(id, name, importance)
            // With this set, the launcher may show a badge for notifications on this channel.
            channel.setShowBadge(true)
            notificationManager.createNotificationChannels(listOf(channel))
        }

        fun getNotificationId(extras: Bundle): Int? {
            // Returns null when the key is missing. A non-numeric value such as "abc" makes toInt
            // throw NumberFormatException, while "42" gives 42.
            return extras.getString(GCM_MESSAGE_ID)?.toInt()
        }

        fun getNotificationTitle(extras: Bundle): String? {
            return extras.getString(GCM_TITLE)
        }

        fun getNotificationText(extras: Bundle): String? {
            return extras.getString(GCM_TEXT)
        }

        /**
         * Prefers the clickThroughUrl field inside the JSON string stored under "ed". For example,
         * {"clickThroughUrl":"x"} gives "x".
         */
        fun getClickThroughUrl(extras: Bundle): String? {
            var clickThroughUrl: String? = null
            extras.getString("ed")?.let {
                try {
                    clickThroughUrl = JSONObject(it)
                        .getString("clickThroughUrl")
                } catch (exception: JSONException) {
                    // Bad JSON or a missing clickThroughUrl key throws JSONException. The
                    // exception is only printed, and the URL stays null.
                    exception.printStackTrace()
                }
            }
            // A null, empty or whitespace-only URL falls back to the EXTRA_DEEP_LINK_URL extra,
            // which may itself be null.
            return if (clickThroughUrl?.isNotBlank() == true) {
                clickThroughUrl
            } else {
                extras.getString(EXTRA_DEEP_LINK_URL)
            }
        }

    }

}
