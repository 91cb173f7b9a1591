/*
 * Passes scheduling and cancelling on to a LocalNotificationsProvider, and cancels first on every
 * schedule so that a new notification replaces any pending one with the same id.
 */
package com.ralnotra.lib.localnotifications

import com.ralnotra.lib.localnotifications.models.LocalNotification
import com.ralnotra.lib.localnotifications.providers.LocalNotificationsProvider

class LocalNotificationsImpl(
    private val localNotificationsProvider: LocalNotificationsProvider
): LocalNotifications {

    override suspend fun scheduleNotification(localNotification: LocalNotification) {
        // Replace any pending notification with the same id
        cancelNotification(localNotification.notificationId)
        // This runs only after the cancel completes, because the reverse order would cancel the
        // notification just scheduled.
        localNotificationsProvider.scheduleNotification(localNotification)
    }

    override suspend fun cancelNotification(notificationId: Int) {
        localNotificationsProvider.cancelNotification(notificationId)
    }
}
