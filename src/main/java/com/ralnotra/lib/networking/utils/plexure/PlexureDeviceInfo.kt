/*
 * Exposes device, merchant, network and time-zone details as read-only properties. Each value is
 * read again from the injected providers, clock and time zone on every access.
 */
package com.ralnotra.lib.networking.utils.plexure

import com.ralnotra.lib.networking.DeviceIdDataProvider
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

class PlexureDeviceInfo internal constructor(
    private val deviceIdDataProvider: DeviceIdDataProvider,
    private val platformPlexureDeviceInfo: PlatformPlexureDeviceInfo,
    private val clock: Clock,
    private val timeZone: TimeZone,
) {
    val deviceId get() = deviceIdDataProvider.deviceId

    /**
     * Offset of the injected zone at the clock's current instant, so it follows daylight-saving
     * changes between reads; for example "+01:00".
     */
    val deviceUtcOffset get() = timeZone.offsetAt(clock.now()).toString()

    val merchantId get() = deviceIdDataProvider.merchantId

    val networkType: String get() = platformPlexureDeviceInfo.getNetworkType()

    val platformIdentifier: String get() = platformPlexureDeviceInfo.getPlatformIdentifier()

    val rawDeviceId: String get() = deviceIdDataProvider.rawDeviceId

    val timeZoneId: String get() = timeZone.id
}
