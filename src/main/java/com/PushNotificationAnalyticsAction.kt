/*
 * Fills an analytics event for a push notification with its title, its id, the current time in UTC
 * and in the device zone, and the origin of its redirect link.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NotificationData
import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class PushNotificationAnalyticsAction(
    val data: NotificationData,
    val navigation: NavigationImpl,
    val kind: Int
) : Function1<AnalyticsEventData, Unit> {

    override fun invoke(event: AnalyticsEventData) {
        // String templates turn a null title or id into the text "null" rather than skipping the
        // parameter.
        event.param(AnalyticsParameters.PushTitle, "${data.title}")
        event.param(AnalyticsParameters.PushId, "${data.notificationId}")
        val clock = navigation.clock
        val utcNow = clock.now()
        event.param(AnalyticsParameters.PushTime, utcNow.toLocalDateTime(TimeZone.UTC).toString())
        // The clock is read a second time, so PushDeviceTime can differ slightly from PushTime.
        val deviceNow = clock.now()
        val zone = navigation.timeZone
        event.param(AnalyticsParameters.PushDeviceTime, deviceNow.toLocalDateTime(zone).toString())

        val redirectDomain = data.redirectUrl?.let { Url(it).protocolWithAuthority }
        event.param(AnalyticsParameters.ClickUrl, "$redirectDomain")
    }
}
