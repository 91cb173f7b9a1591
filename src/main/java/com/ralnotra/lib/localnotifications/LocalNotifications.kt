/*
 * Declares the suspend API that callers use to schedule or cancel a local notification by its
 * integer id.
 */
package com.ralnotra.lib.localnotifications

import com.ralnotra.lib.localnotifications.models.LocalNotification

interface LocalNotifications {
    suspend fun scheduleNotification(localNotification: LocalNotification)
    suspend fun cancelNotification(notificationId: Int)
}
