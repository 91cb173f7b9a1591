package com.ralnotra.lib.networking.utils.plexure

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.utils.asSafeHeaderValue
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.headers
import io.ktor.util.AttributeKey

/**
 * Adds the Plexure device, app and (unless remote config hides it) location headers to every request.
 */
class DefaultPlexureHeadersPlugin private constructor(
    val deviceInfo: DeviceInfo,
    val plexureDeviceInfo: PlexureDeviceInfo,
    val networkLocationProvider: NetworkLocationProvider,
    val remoteConfig: NetworkRemoteConfigDataSource,
) {
    suspend fun handle(request: HttpRequestBuilder) {
        val deviceLocation = networkLocationProvider.getDeviceLocation()
        request.headers {
            append("x-vmob-device_os_version", deviceInfo.osVersion)
            append("x-vmob-device_type", plexureDeviceInfo.platformIdentifier)
            append("x-vmob-device_screen_resolution", deviceInfo.screenResolution)
            deviceInfo.mobileOperator?.let { append("x-vmob-mobile_operator", it.trim().asSafeHeaderValue()) }
            append("x-vmob-device", deviceInfo.deviceModel)
            append("x-vmob-sdk_version", "4.37.3")
            append("x-vmob-application_version", deviceInfo.appVersion)
            append("x-vmob-uid", plexureDeviceInfo.deviceId)
            append("x-plexure-uid", plexureDeviceInfo.deviceId)
            append("x-vmob-device_utc_offset", plexureDeviceInfo.deviceUtcOffset)
            append("x-vmob-device_network_type", plexureDeviceInfo.networkType)
            append("x-vmob-device_timezone_id", plexureDeviceInfo.timeZoneId)
            append("x-plexure-timezone-id", plexureDeviceInfo.timeZoneId)
            plexureDeviceInfo.merchantId?.let { append("x-vmob-cost-center", "merchantId$it") }
            append("x-vmob-beacons", "")
            append("x-mop-device_uid_raw", plexureDeviceInfo.rawDeviceId)
            append("x-mop-device_model", deviceInfo.deviceModel)
            if (!remoteConfig.isHeaderLocationHidden) {
                deviceLocation?.let { location ->
                    append("x-vmob-location_accuracy", location.accuracy.toString())
                    append("x-vmob-location_latitude", location.latitude.toString())
                    append("x-plexure-location-latitude", location.latitude.toString())
                    append("x-vmob-location_longitude", location.longitude.toString())
                    append("x-plexure-location-longitude", location.longitude.toString())
                }
            }
        }
    }

    companion object Plugin : HttpClientPlugin<Configuration, DefaultPlexureHeadersPlugin> {
        override val key: AttributeKey<DefaultPlexureHeadersPlugin> = AttributeKey("DefaultPlexureHeadersPlugin")

        override fun prepare(block: Configuration.() -> Unit): DefaultPlexureHeadersPlugin {
            val configuration = Configuration().apply(block)
            return DefaultPlexureHeadersPlugin(
                requireNotNull(configuration.deviceInfo),
                requireNotNull(configuration.plexureDeviceInfo),
                requireNotNull(configuration.networkLocationProvider),
                requireNotNull(configuration.remoteConfig),
            )
        }

        override fun install(plugin: DefaultPlexureHeadersPlugin, scope: HttpClient) {
            val interceptor = HeadersInterceptLambda(plugin)
            scope.requestPipeline.intercept(HttpRequestPipeline.State) { interceptor(this) }
        }
    }
}
