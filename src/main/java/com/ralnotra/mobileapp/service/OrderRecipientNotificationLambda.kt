/*
 * Handles one received order-recipient notification by first logging it through the service's
 * crashlytics instance. It then forwards the notification to the service's navigation observable
 * as a NotificationData.
 */
package com.ralnotra.mobileapp.service

import com.ralnotra.presentation.navigation.NavigationObservable
import com.ralnotra.presentation.navigation.models.NotificationData

class OrderRecipientNotificationLambda(
    private val service: FirebaseMessagingServiceImpl,
    private val info: String,
    private val notificationData: NotificationHelper.DeliveryStatusNotificationData,
    private val redirectUrl: String,
    private val title: String,
    private val description: String,
) {
    suspend fun invoke() {
        // Logging first means the crash log holds this event even if the navigation call that
        // follows fails.
        service.crashlytics.log("registerOrderRecipient - onNotificationReceived - $info")

        val navigation: NavigationObservable = service.navigation
        // Only notificationId is read from notificationData. The link, title and description come
        // from the constructor arguments instead.
        navigation.onNotificationReceived(
            NotificationData(
                notificationData.notificationId,
                redirectUrl,
                title,
                description
            )
        )
    }
}
