/*
 * Builds the map of device, location and network headers attached to requests. It takes static
 * device values, the last known location, the UTC offset and the network label from the injected
 * helpers. Nothing is read until the returned Single is subscribed, so each subscription collects
 * fresh values.
 */
package mcdonalds.dataprovider.me

import io.reactivex.Single
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.merchantId
import java.util.TimeZone

class PlexureHeaderDecorator(
    private val deviceStaticHeaders: DeviceStaticHeaders,
    private val locationManager: LocationManager,
    private val dateTimeConverter: DateTimeConverter,
    private val networkStatusFactory: NetworkStatusFactory
) {

    companion object

    fun getHeaders(): Single<Map<String, String>> {
        // fromCallable defers the work until subscription. An exception from any helper reaches
        // the subscriber as an error rather than being thrown from getHeaders.
        return Single.fromCallable {
            // A null location gives empty strings for the accuracy, longitude and latitude
            // headers.
            val location = locationManager.getLastLocationDeprecated()
            mapOf(
                Pair("x-vmob-device_os_version", deviceStaticHeaders.osVersion),
                Pair("x-vmob-device_type", deviceStaticHeaders.deviceType),
                Pair("x-vmob-device_screen_resolution", deviceStaticHeaders.screenResolution),
                Pair("x-vmob-mobile_operator", deviceStaticHeaders.mobileOperator),
                Pair("x-vmob-device", deviceStaticHeaders.phoneModel),
                Pair("x-vmob-sdk_version", "4.37.3"),
                Pair("x-vmob-application_version", deviceStaticHeaders.appVersion),
                Pair("x-vmob-uid", deviceStaticHeaders.deviceId),
                Pair("x-vmob-location_accuracy", location?.accuracy?.toString().orEmpty()),
                Pair("x-vmob-location_longitude", location?.longitude?.toString().orEmpty()),
                Pair("x-vmob-location_latitude", location?.latitude?.toString().orEmpty()),
                Pair("x-vmob-device_utc_offset", dateTimeConverter.calculateTimeZoneOffset()),
                Pair("x-vmob-device_network_type", networkStatusFactory.getNetworkStatus()),
                Pair("x-vmob-device_timezone_id", TimeZone.getDefault().id),
                Pair("x-vmob-cost-center", getMerchantIdHeader()),
                Pair("x-vmob-beacons", ""),
                Pair("x-mop-device_uid_raw", deviceStaticHeaders.androidId),
                Pair("x-mop-device_model", deviceStaticHeaders.phoneModel)
            )
        }
    }

    /**
     * The configured merchant id is appended with no separator, so an id of 12 yields
     * "merchantId12".
     */
    private fun getMerchantIdHeader(): String {
        return "merchantId" + ConfigurationManager.getInstance().merchantId
    }
}
