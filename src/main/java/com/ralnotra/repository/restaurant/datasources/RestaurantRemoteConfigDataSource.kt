/*
 * Read-only view of the remote settings that shape the restaurant map and ordering. These settings
 * cover the starting camera position and zoom limits, flags that hide parts of the restaurant
 * detail, ordering channel names, and the curbside and table-service alphanumeric settings. Values
 * are exposed both as properties and as functions. Callers get plain values and never see
 * configuration keys.
 */
package com.ralnotra.repository.restaurant.datasources

import com.ralnotra.repository.restaurant.datasources.models.RestaurantMapViewPort
import kotlin.time.Duration

interface RestaurantRemoteConfigDataSource {

    val closingSoonThreshold: Duration

    val startingMapLatitude: Double

    val startingMapLongitude: Double

    val startingMapZoomDegree: Double

    val startingMapZoomLevel: Double

    val maxZoomDegree: Double

    val maxZoomLevel: Double

    val restaurantFilters: List<String>

    /**
     * Null means no viewport is configured, and callers have to handle that case.
     */
    val mapViewport: RestaurantMapViewPort?

    val shouldShowLabs: Boolean

    val shouldHideDirectionButton: Boolean

    val shouldHideFacilities: Boolean

    val shouldHideOpenHours: Boolean

    val shouldHideContact: Boolean

    val hidePoliticalBorderLines: Boolean

    val nearbyRestaurantRadius: Double

    /**
     * The three channel names are nullable, so an unset name arrives as null and not as an empty
     * string.
     */
    val deliveryChannelName: String?

    val pickupChannelName: String?

    val eatinChannelName: String?

    val enableCurbsideAlphanumeric: Boolean

    /**
     * Lists of values that are excluded when the matching enable flag is on.
     */
    val excludeCurbsideAlphanumerics: List<String>

    val enableTableServiceAlphanumeric: Boolean

    val excludeTableServiceAlphanumeric: List<String>

    val isDeliveryEnabled: Boolean

    val isOrderEnabled: Boolean

    val showQrCodeScanner: Boolean

    fun displayPodDescription(): Boolean

    fun nearestRestaurantMaxDistanceRadius(): Double

    fun orderFeeWarningDisabled(): Boolean

    fun restaurantAddressAsTitleEnabled(): Boolean

    fun restaurantMaxLimit(): Int

    fun shouldShowTaxIdInfo(): Boolean

    /**
     * Returns a text mode rather than a Boolean, so callers compare it against string values.
     */
    fun showLimitedRestaurantBanner(): String

    val homeRestaurantMapEnabled: Boolean

    fun filterClosedRestaurants(): Boolean
}
