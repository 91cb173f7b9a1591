/*
 * Backs each restaurant setting with a lookup in a RemoteConfig instance. Every property getter
 * and function reads RemoteConfig again on each access and caches nothing, so callers always see
 * the current remote value. Scalar settings use plain string keys with the typed getters
 * getBoolean, getDouble, getLong and getStringOrNull. Structured settings use JsonKey values that
 * carry a kotlinx.serialization serializer, and getJsonOrNull uses that serializer to decode the
 * stored JSON. Only the nullable getters have local fallbacks: list settings fall back to an empty
 * list, the limited-restaurant banner mode falls back to "never", and the viewport and channel
 * names stay null.
 */
package com.ralnotra.repository.restaurant.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.restaurant.datasources.models.RestaurantMapViewPort
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class RestaurantRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : RestaurantRemoteConfigDataSource {
    /**
     * Holds the configuration key names, so the getters below and any other code that needs the
     * raw key refer to one shared value.
     */
    object Keys {
        const val CHANNEL_DELIVERY_NAME = "order_sharedlibSettings_deliveryChannelName"
        const val CHANNEL_EAT_IN_NAME = "order_sharedlibSettings_eatInChannelName"
        const val CHANNEL_PICKUP_NAME = "order_sharedlibSettings_takeOutChannelName"
        const val CLOSING_SOON_THRESHOLD = "restaurant_closingSoonThreshold"
        const val DELIVERY_ENABLED = "delivery_enabled"
        const val HIDE_CONTACT = "restaurant_hideContact"
        const val HIDE_DIRECTION_BUTTON = "restaurant_hideDirectionButton"
        const val HIDE_FACILITIES = "restaurant_hideFacilities"
        const val HIDE_OPEN_HOURS = "restaurant_hideOpenHours"
        const val HIDE_POLITICAL_BORDERS = "restaurant_hide_political_borders"
        const val HOME_RESTAURANT_MAP_ENABLED = "home_restaurant_map_enabled"
        const val HOME_RESTAURANT_MAP_FILTER_CLOSED = "home_restaurant_map_filter_closed"
        const val HOME_RESTAURANT_MAP_MAX_RADIUS = "home_restaurant_map_max_radius"
        const val LATITUDE = "restaurant_latitude"
        const val LONGITUDE = "restaurant_longitude"
        const val MAX_ZOOM_DEGREE = "restaurant_max_zoomDegree"
        const val MAX_ZOOM_LEVEL = "restaurant_max_zoomLevel"
        const val NEARBY_RADIUS = "restaurant_nearbyRadius"
        const val ORDER_DISPLAY_COMPANY_TITLE_AND_TAXID = "order_display_companyTitleAndTaxId"
        const val ORDER_ENABLED = "order_enabled"
        const val ORDER_ENABLE_CURBSIDE_ALPHANUMERIC = "order_enableCurbSideAlphanumeric"
        const val ORDER_ENABLE_TABLE_SERVICE_ALPHANUMERIC = "order_enableTableServiceAlphanumeric"
        const val ORDER_FEE_WARNING_DISABLED = "order_fee_warning_disabled"
        const val ORDER_SHOW_QRCODE_SCANNER = "order_showQrCodeScanner"
        const val POINT_OF_DISTRIBUTION_SHOW_POD_DESCRIPTION =
            "point_of_distribution_show_pod_description"
        const val RESTAURANT_ADDRESS_AS_TITLE_ENABLED = "restaurant_address_as_title_enabled"
        const val RESTAURANT_MAX_LIMIT = "restaurant_max_limit"
        const val SHOW_LABS = "restaurant_showLabRestaurant"
        const val SHOW_LIMITED_RESTAURANTS_SCREEN = "order_showLimitedRestaurantsScreen"
        const val ZOOM_DEGREE = "restaurant_zoomDegree"
        const val ZOOM_LEVEL = "restaurant_zoomLevel"

        /**
         * A JsonKey pairs a key with the serializer that getJsonOrNull uses to decode it. Here the
         * value decodes to a RestaurantMapViewPort object.
         */
        val VIEWPORT = JsonKey("restaurant_viewport", RestaurantMapViewPort.serializer())
        /**
         * The filters, as well as both exclusion keys below, decode to a JSON array of strings.
         */
        val FILTERS =
            JsonKey("restaurant_restaurantFilters", ListSerializer(String.serializer()))
        val ORDER_EXCLUDE_TABLE_SERVICE_ALPHANUMERIC =
            JsonKey(
                "order_excludeTableServiceAlphanumeric",
                ListSerializer(String.serializer())
            )
        val ORDER_EXCLUDE_CURBSIDE_ALPHANUMERIC =
            JsonKey("order_excludeCurbsideAlphanumeric", ListSerializer(String.serializer()))
    }

    /**
     * The stored Long is narrowed to Int and then read as minutes, so a value of 30 gives a
     * 30-minute Duration. Long.toInt keeps only the low 32 bits, so values outside the Int range
     * wrap around.
     */
    override val closingSoonThreshold: Duration
        get() = remoteConfig.getLong(Keys.CLOSING_SOON_THRESHOLD).toInt().minutes

    override val startingMapLatitude: Double
        get() = remoteConfig.getDouble(Keys.LATITUDE)

    override val startingMapLongitude: Double
        get() = remoteConfig.getDouble(Keys.LONGITUDE)

    override val startingMapZoomDegree: Double
        get() = remoteConfig.getDouble(Keys.ZOOM_DEGREE)

    override val startingMapZoomLevel: Double
        get() = remoteConfig.getDouble(Keys.ZOOM_LEVEL)

    override val maxZoomDegree: Double
        get() = remoteConfig.getDouble(Keys.MAX_ZOOM_DEGREE)

    override val maxZoomLevel: Double
        get() = remoteConfig.getDouble(Keys.MAX_ZOOM_LEVEL)

    /**
     * When getJsonOrNull returns null, the filters fall back to an empty list, so callers can
     * iterate without a null check.
     */
    override val restaurantFilters: List<String>
        get() = remoteConfig.getJsonOrNull(Keys.FILTERS) ?: listOf()

    /**
     * There is no fallback here. A null viewport is passed straight through to the caller.
     */
    override val mapViewport: RestaurantMapViewPort?
        get() = remoteConfig.getJsonOrNull(Keys.VIEWPORT)

    override val shouldShowLabs: Boolean
        get() = remoteConfig.getBoolean(Keys.SHOW_LABS)

    override val shouldHideDirectionButton: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_DIRECTION_BUTTON)

    override val shouldHideFacilities: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_FACILITIES)

    override val shouldHideOpenHours: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_OPEN_HOURS)

    override val shouldHideContact: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_CONTACT)

    override val hidePoliticalBorderLines: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_POLITICAL_BORDERS)

    override val nearbyRestaurantRadius: Double
        get() = remoteConfig.getDouble(Keys.NEARBY_RADIUS)

    /**
     * The channel names use getStringOrNull with no default, which keeps the nullable type of the
     * interface.
     */
    override val deliveryChannelName: String?
        get() = remoteConfig.getStringOrNull(Keys.CHANNEL_DELIVERY_NAME)

    override val pickupChannelName: String?
        get() = remoteConfig.getStringOrNull(Keys.CHANNEL_PICKUP_NAME)

    override val eatinChannelName: String?
        get() = remoteConfig.getStringOrNull(Keys.CHANNEL_EAT_IN_NAME)

    override val enableCurbsideAlphanumeric: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLE_CURBSIDE_ALPHANUMERIC)

    /**
     * Same empty-list fallback as the filters. Because of it, a null result means nothing is
     * excluded.
     */
    override val excludeCurbsideAlphanumerics: List<String>
        get() = remoteConfig.getJsonOrNull(Keys.ORDER_EXCLUDE_CURBSIDE_ALPHANUMERIC) ?: listOf()

    override val enableTableServiceAlphanumeric: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLE_TABLE_SERVICE_ALPHANUMERIC)

    /**
     * Table-service exclusions get the same empty-list fallback as the curbside exclusions.
     */
    override val excludeTableServiceAlphanumeric: List<String>
        get() = remoteConfig.getJsonOrNull(Keys.ORDER_EXCLUDE_TABLE_SERVICE_ALPHANUMERIC)
            ?: listOf()

    override val isDeliveryEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.DELIVERY_ENABLED)

    override val isOrderEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLED)

    override val showQrCodeScanner: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_SHOW_QRCODE_SCANNER)

    /**
     * The remaining settings are exposed as functions, but like the properties they read
     * RemoteConfig on every call.
     */
    override fun displayPodDescription(): Boolean =
        remoteConfig.getBoolean(Keys.POINT_OF_DISTRIBUTION_SHOW_POD_DESCRIPTION)

    override fun nearestRestaurantMaxDistanceRadius(): Double =
        remoteConfig.getDouble(Keys.HOME_RESTAURANT_MAP_MAX_RADIUS)

    override fun orderFeeWarningDisabled(): Boolean =
        remoteConfig.getBoolean(Keys.ORDER_FEE_WARNING_DISABLED)

    override fun restaurantAddressAsTitleEnabled(): Boolean =
        remoteConfig.getBoolean(Keys.RESTAURANT_ADDRESS_AS_TITLE_ENABLED)

    /**
     * Narrowed from Long to Int in the same way as the closing-soon threshold, with the same
     * wrap-around for values beyond the Int range.
     */
    override fun restaurantMaxLimit(): Int =
        remoteConfig.getLong(Keys.RESTAURANT_MAX_LIMIT).toInt()

    override fun shouldShowTaxIdInfo(): Boolean =
        remoteConfig.getBoolean(Keys.ORDER_DISPLAY_COMPANY_TITLE_AND_TAXID)

    /**
     * A null string becomes "never", so callers always get a mode string to compare against.
     */
    override fun showLimitedRestaurantBanner(): String =
        remoteConfig.getStringOrNull(Keys.SHOW_LIMITED_RESTAURANTS_SCREEN) ?: "never"

    override val homeRestaurantMapEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.HOME_RESTAURANT_MAP_ENABLED)

    /**
     * This setting is stored under a home map key, and its value is read as a plain Boolean.
     */
    override fun filterClosedRestaurants(): Boolean =
        remoteConfig.getBoolean(Keys.HOME_RESTAURANT_MAP_FILTER_CLOSED)
}
