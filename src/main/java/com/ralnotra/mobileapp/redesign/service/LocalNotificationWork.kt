/*
 * Builds and posts a local notification from the worker's input data, then records a
 * notification-received tracking event. The intent extras repeat the keys a push message carries
 * (notificationTitle, notificationText, mId) plus the click flag and deep link extras, so
 * MainActivity receives both kinds of notification in the same form. The work fails without
 * posting anything if any input is missing.
 */
package com.ralnotra.mobileapp.redesign.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.TrackingEventUtil
import com.isNotNullOrEmpty
import com.ralnotra.mobileapp.R
import com.ralnotra.mobileapp.redesign.MainActivity
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * Worker to handle local notification work items.
 */

class LocalNotificationWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    @Suppress("ComplexMethod")
    override fun doWork(): Result {

        // Bail out early if we cant fetch work data completely.
        val messageId = inputData.keyValueMap["id"] as? Int ?: 0
        val title = inputData.getString("title")
        val body = inputData.getString("message")
        val deepLink = inputData.getString("deeplink")

        // Because isNotNullOrEmpty is negated, a null or empty title, message or deeplink also
        // returns failure, which WorkManager does not retry.
        if (messageId == 0 || !title.isNotNullOrEmpty() || !body.isNotNullOrEmpty()
            || !deepLink.isNotNullOrEmpty()
        ) {
            return Result.failure()
        }

        val notificationManager = applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as? NotificationManager

        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.putExtra("notificationTitle", title)
        notificationIntent.putExtra("notificationText", body)
        // mId is stored as a String, the form a push payload uses, while extra_message_id holds
        // the Int.
        notificationIntent.putExtra("mId", messageId.toString())
        notificationIntent.putExtra("extra_notification_clicked", true)
        notificationIntent.putExtra("extra_message_id", messageId)
        notificationIntent.putExtra("extra_deep_link_url", deepLink)
        notificationIntent.putExtra("extra_notification_deep_link_url", deepLink)

        // messageId serves as both request code and notification id, so a repeated id replaces the
        // earlier notification and cancels its intent.
        val intent = PendingIntent.getActivity(
            applicationContext, messageId, notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val color = ContextCompat.getColor(
            applicationContext,
            R.color.ui_palette_red_700
        )
        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(title)
        style.bigText(body)
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext, applicationContext.getString(R.string
                .notification_channel_id)
        ).apply {
            setColor(color)
            setSmallIcon(R.drawable.ic_logo_filled_32)
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setContentIntent(intent)
            setStyle(style)
        }
        val temp = notificationBuilder.build()
        // Tracking below still runs when the notification manager is null and nothing was posted.
        notificationManager?.notify(messageId, temp)

        // Track that the notification was received
        TrackingEventUtil.track(TrackingModel(TrackingModel.Event.NOTIFICATION_RECEIVE)
            .setContentTitle(title)
            .setContentDescription(body)
            .setContentId(messageId.toString())
            .setTimestamp(System.currentTimeMillis()))

        return Result.success()
    }
}
