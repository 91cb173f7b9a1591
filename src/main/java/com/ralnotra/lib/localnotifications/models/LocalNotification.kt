/*
 * Immutable description of one notification that gives its id, delay in minutes, text, optional
 * category and deeplink.
 */
package com.ralnotra.lib.localnotifications.models

data class LocalNotification(
    val notificationId: Int = BASKET_RESCUE_NOTIFICATION_ID,
    val notifyAfterInMinutes: Double = 60.0,
    val title: String,
    val message: String,
    val category: String?,
    val deeplink: String
) {
    companion object {
        /**
         * This is the default id, so notifications built without an id share it and replace each
         * other when scheduled.
         */
        const val BASKET_RESCUE_NOTIFICATION_ID = 1000
    }
}
