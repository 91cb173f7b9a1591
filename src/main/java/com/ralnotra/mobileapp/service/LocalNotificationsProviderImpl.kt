/*
 * Schedules and cancels local notifications through WorkManager. Each notification becomes a
 * one-time LocalNotificationWork request, delayed by notifyAfterInMinutes and tagged with its id,
 * so cancelNotification can find it by that tag.
 */
package com.ralnotra.mobileapp.service

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ralnotra.lib.localnotifications.models.LocalNotification
import com.ralnotra.lib.localnotifications.providers.LocalNotificationsProvider
import java.time.Duration

class LocalNotificationsProviderImpl(context: Context): LocalNotificationsProvider {
    private val workManager: WorkManager = WorkManager.getInstance(context)

    override suspend fun cancelNotification(notificationId: Int) {
        // Cancels every request tagged with this id, including duplicates scheduled more than
        // once.
        workManager.cancelAllWorkByTag(notificationId.toString())
    }

    override suspend fun scheduleNotification(localNotification: LocalNotification) {
        // Example: notifyAfterInMinutes 30 lets the work run no earlier than 30 minutes after
        // enqueueing. The input keys here are the ones doWork reads.
        val workRequest = OneTimeWorkRequest.Builder(LocalNotificationWork::class.java)
            .setInitialDelay(Duration.ofMinutes(localNotification.notifyAfterInMinutes.toLong()))
            .setInputData(
                workDataOf(
                    "id" to localNotification.notificationId,
                    "title" to localNotification.title,
                    "message" to localNotification.message,
                    "deeplink" to localNotification.deeplink
                )
            )
            .addTag(localNotification.category ?: "")  // Optional Category Tag
            .addTag(localNotification.notificationId.toString())  // Notification ID Tag
            .build()

        // The enqueue is not unique, so scheduling the same id twice creates two separate
        // requests.
        workManager.enqueue(workRequest)
    }
}
