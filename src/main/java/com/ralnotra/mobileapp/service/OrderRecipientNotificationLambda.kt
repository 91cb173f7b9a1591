package com.ralnotra.mobileapp.service

import com.ralnotra.presentation.navigation.NavigationObservable
import com.ralnotra.presentation.navigation.models.NotificationData

class OrderRecipientNotificationLambda(
    private val service: FirebaseMessagingServiceImpl,
    private val info: String,
    private val notificationData: NotificationHelper.DeliveryStatusNotificationData,
    private val title: String,
    private val description: String,
    private val podImage: String,
) {
    suspend fun invoke() {
        // This is logged before navigating, so a crash report from onNotificationReceived still
        // carries the info text.
        service.crashlytics.log("registerOrderRecipient - onNotificationReceived - $info")

        val navigation: NavigationObservable = service.navigation
        // Only notificationId is read from notificationData. Title, description and podImage come
        // from the constructor arguments instead.
        navigation.onNotificationReceived(
            NotificationData(
                notificationData.notificationId,
                title,
                description,
                podImage
            )
        )
    }
}
