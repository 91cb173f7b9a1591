/*
 * Port that LocalNotificationsImpl hands the actual scheduling and cancelling of notifications by
 * id to.
 */
package com.ralnotra.lib.localnotifications.providers

import com.ralnotra.lib.localnotifications.models.LocalNotification

interface LocalNotificationsProvider {
    suspend fun scheduleNotification(localNotification: LocalNotification)
    suspend fun cancelNotification(notificationId: Int)
}
