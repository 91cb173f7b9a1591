/*
 * Runs as WorkManager work to post a scheduled local notification from its input data. It reads
 * id, title, message and deeplink, and fails without posting when any is missing or empty.
 * Otherwise it builds a MainActivity tap intent with the same extra keys the push service uses,
 * posts a big-text notification under the id, and records a NOTIFICATION_RECEIVE tracking event.
 * The input keys must match those written by LocalNotificationsProviderImpl.
 */
package com.ralnotra.mobileapp.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.R
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class LocalNotificationWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // The default of 0 means an id of 0 counts as missing, so such a notification never posts.
        val id = inputData.getInt("id", 0)
        val title = inputData.getString("title")
        val message = inputData.getString("message")
        val deeplink = inputData.getString("deeplink")

        if (id == 0 || title.isNullOrEmpty() || message.isNullOrEmpty() || deeplink.isNullOrEmpty()) {
            // Failure ends this work as failed; WorkManager does not retry it.
            return Result.failure()
        }

        val context = applicationContext
        // With no manager, notify is skipped below, yet tracking still runs and the work still
        // succeeds.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        resultIntent.putExtra("notificationTitle", title)
        resultIntent.putExtra("notificationText", message)
        // The id travels twice: as a string under "mId" and as an Int under "extra_message_id".
        resultIntent.putExtra("mId", id.toString())
        resultIntent.putExtra("extra_notification_clicked", true)
        resultIntent.putExtra("extra_message_id", id)
        resultIntent.putExtra("extra_deep_link_url", deeplink)
        resultIntent.putExtra("extra_notification_deep_link_url", deeplink)

        // Uses the notification id as the request code, so each notification keeps its own tap
        // intent.
        val pIntent = PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val color = ContextCompat.getColor(context, android.R.color.transparent)

        val notificationStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(message)

        val builder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
        builder
            .setColor(color)
            .setSmallIcon(R.drawable.ic_logo_filled_32)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pIntent)
            .setStyle(notificationStyle)

        val notification = builder.build()
        // Posting under the same id replaces any notification already shown with it.
        notificationManager?.notify(id, notification)

        // Tracking is recorded after posting, with the current time as timestamp.
        val eventTracking = TrackingModel(TrackingModel.Event.NOTIFICATION_RECEIVE)
                .setContentTitle(title)
                .setContentDescription(message)
                .setContentId(id.toString())
                .setTimestamp(System.currentTimeMillis())
        TrackingManager.track(eventTracking)

        return Result.success()
    }
}
