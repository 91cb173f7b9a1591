/*
 * Exposes delivery settings as extension properties and functions on ConfigurationManager, each
 * reading one key through the manager's typed getters and supplying a fallback where the key may
 * be absent. Nothing is cached here, so every access reads the manager again and reflects whatever
 * it holds at call time. Map zoom levels are stored as text and parsed to Float. The overall
 * delivery switch can also be turned on by the tester check.
 */
package mcdonalds.dataprovider.config

import com.google.android.gms.maps.model.LatLng
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.quavaza3.isDeliveryTester

val ConfigurationManager.delivery_3PLTracking_disable: Boolean get() = getBooleanForKey(
    "delivery.3PLTracking.disabled", false
)

/**
 * Falls back to one minute when the key is unset.
 */
fun ConfigurationManager.getDelivery_3PLTracking_requestIntervalInMinutes(): Int = getIntForKey(
    "delivery.3PLTracking.requestIntervalInMinutes", 1
)

fun ConfigurationManager.getDelivery_addressProvider_androidKey(): String? = getStringForKey(
    "delivery.addressProvider.androidKey"
)

/**
 * Both coordinates are read with no fallback argument, so the returned point takes whatever
 * getDoubleForKey yields for a missing key.
 */
fun ConfigurationManager.getDelivery_addressProvider_defaultLocation(): LatLng {
    val defaultLatitude = getDoubleForKey("delivery.addressProvider.defaultLocationLat")
    val defaultLongitude = getDoubleForKey("delivery.addressProvider.defaultLocationLng")

    return LatLng(defaultLatitude, defaultLongitude)
}

val ConfigurationManager.delivery_addressProvider_filterCountry: String? get() = getStringForKey(
    "delivery.addressProvider.filterCountry"
)

/**
 * Text that is missing or unparsable, such as "abc", falls back to 18f, while "15.5" gives 15.5f.
 * The max and min getters below follow the same pattern with fallbacks of 20f and 0f.
 */
fun ConfigurationManager.getDelivery_addressProvider_mapZoomDefault(): Float = getStringForKey(
    "delivery.addressProvider.mapZoomDefault"
)?.toFloatOrNull() ?: 18f

fun ConfigurationManager.getDelivery_addressProvider_mapZoomMax(): Float = getStringForKey(
    "delivery.addressProvider.mapZoomMax"
)?.toFloatOrNull() ?: 20f

fun ConfigurationManager.getDelivery_addressProvider_mapZoomMin(): Float = getStringForKey(
    "delivery.addressProvider.mapZoomMin"
)?.toFloatOrNull() ?: 0f

/**
 * Falls back to "placesdetail" when the key is unset.
 */
val ConfigurationManager.delivery_addressProvider_result: String get() = getStringForKey(
    "delivery.addressProvider.result", "placesdetail"
)

/**
 * A fallback of 0 places no minimum on the character count.
 */
val ConfigurationManager.delivery_autocomplete_minimum_character: Int get() = getIntForKey(
    "delivery.autocomplete.minimum.character", 0
)

val ConfigurationManager.delivery_deliveryPinAnimationName: String get() = getStringForKey(
    "delivery.deliveryPinAnimationName", "delivery_map_pin_red"
)

fun ConfigurationManager.getDelivery_disableRestaurantComment(): Boolean = getBooleanForKey(
    "delivery.disableRestaurantComment", false
)

val ConfigurationManager.delivery_disableScheduleOrder: Boolean get() = getBooleanForKey(
    "delivery.disableScheduleOrder", false
)

val ConfigurationManager.delivery_enableGisAddressSelection: Boolean get() = getBooleanForKey(
    "delivery.enableGisAddressSelection", false
)

val ConfigurationManager.delivery_enableOrderCancellation: Boolean get() = getBooleanForKey(
    "delivery.enableOrderCancellation", false
)

/**
 * This flag defaults to true, unlike most boolean flags in this file, which default to false.
 */
val ConfigurationManager.delivery_enablePinUpdateFromGoogleRequest: Boolean get() =
    getBooleanForKey("delivery.enablePinUpdateFromGoogleRequest", true)

fun ConfigurationManager.getDelivery_enableScheduleOrderOffers(): Boolean = getBooleanForKey(
    "delivery.enableScheduleOrderOffers", false
)

val ConfigurationManager.delivery_enableStartOrder: Boolean get() = getBooleanForKey(
    "delivery.enableStartOrder", false
)

/**
 * True when the flag is set or when isDeliveryTester() reports true. With the flag true, the
 * short-circuiting || skips the tester check.
 */
val ConfigurationManager.delivery_enabled: Boolean get() = getBooleanForKey("delivery.enabled", false) ||
        isDeliveryTester()

/**
 * These three return a non-null String through a default argument, unlike the nullable URL and
 * link getters below.
 */
fun ConfigurationManager.getDelivery_gis_baseurl(): String = getStringForKey(
    "delivery.gis.baseurl", ""
)

fun ConfigurationManager.getDelivery_gis_clientid(): String = getStringForKey(
    "delivery.gis.clientid", ""
)

fun ConfigurationManager.getDelivery_gis_secret(): String = getStringForKey(
    "delivery.gis.secret", ""
)

fun ConfigurationManager.getDelivery_helpUrl(): String? = getStringForKey("delivery.helpUrl")

fun ConfigurationManager.getDelivery_limited_delivery_restaurants_link_text(): String? = getStringForKey(
    "delivery.limitedDeliveryRestaurants.linkText"
)

fun ConfigurationManager.getDelivery_limited_delivery_restaurants_link_url(): String? = getStringForKey(
    "delivery.limitedDeliveryRestaurants.linkUrl"
)

/**
 * Returns a mode string rather than a Boolean, with "never" as the fallback.
 */
val ConfigurationManager.delivery_limited_delivery_restaurants_show: String get() =
getStringForKey(
    "delivery.limitedDeliveryRestaurants.show", "never"
)

val ConfigurationManager.delivery_maxAddresses: Int get() = getIntForKey(
    "delivery.maxAddresses", 5
)

fun ConfigurationManager.getDelivery_option_gdpr_disclaimer_disabled(): Boolean = getBooleanForKey(
    "delivery.option_gdpr_disclaimer.disabled", false
)

/**
 * Scheduling fallbacks are a 5-minute interval, 5 days and, below, 90 minutes.
 */
fun ConfigurationManager.getDelivery_scheduleOrder_intervalTimeInMinutes(): Int = getIntForKey(
    "delivery.scheduleOrder.intervalTimeInMinutes", 5
)

fun ConfigurationManager.getDelivery_scheduleOrder_maxDaysInDays(): Int = getIntForKey(
    "delivery.scheduleOrder.maxDaysInDays", 5
)

val ConfigurationManager.delivery_scheduleOrder_minTimeInMinutes: Int get() = getIntForKey(
    "delivery.scheduleOrder.minTimeInMinutes", 90
)

fun ConfigurationManager.getDelivery_showCancellationReason(): Boolean = getBooleanForKey(
    "delivery.showCancellationReason", false
)

fun ConfigurationManager.getDelivery_trackingHelpUrl(): String? = getStringForKey(
    "delivery.trackingHelpUrl"
)

/**
 * Read from the order namespace rather than the delivery one, with a fallback of 10000.
 */
fun ConfigurationManager.getOrder_distanceWarningRadiusInMeters_delivery(): Int = getIntForKey(
    "order.distanceWarningRadiusInMeters.delivery", 10000
)
