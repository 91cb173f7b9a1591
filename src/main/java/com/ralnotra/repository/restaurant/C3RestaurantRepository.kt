/*
 * Declares the contract for the C3 restaurant flow. It covers loading restaurants and points of
 * distribution, and storing the chosen restaurant, point of distribution, dining option, eating
 * location and table number. It also covers location checks and remote-config flags. Each
 * selection is written through a setter and read back through a matching getter, and most getters
 * are nullable, so callers must handle a missing selection or result.
 */
package com.ralnotra.repository.restaurant

import com.ralnotra.core.models.Location
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3RestaurantBundle
import com.ralnotra.repository.restaurant.models.C3RestaurantMapConfiguration
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.C3SelectedDiningOptionModel
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.utils.C3PodEatingLocationRemoteConfigRules

interface C3RestaurantRepository {

    /**
     * The result is nullable, so a caller must handle a restaurant id that yields no model.
     */
    suspend fun getPointOfDistributions(restaurantId: String): C3PointOfDistributionModel?

    fun getRestaurantMapConfiguration(params: Route.C3OrderLocation.Params): C3RestaurantMapConfiguration

    /**
     * Returns null as well as a model, so a caller must handle the case where no dining option is
     * set.
     */
    fun getSelectedDiningOption(): C3SelectedDiningOptionModel?

    fun getSelectedPointOfDistribution(): C3SelectedPointOfDistributionModel?

    suspend fun hasLocationPermission(): Boolean?

    suspend fun isLocationEnabled(): Boolean?

    suspend fun isWithinRestaurantPerimeter(): Boolean?

    suspend fun getRestaurants(latitude: Double?, longitude: Double?, forceFetch: Boolean = false): C3RestaurantBundle?

    suspend fun getRestaurants(): C3RestaurantBundle?

    suspend fun getUserLocation(): Location?

    fun clearRestaurantCache()

    /**
     * This setter suspends, unlike the selection setters below, so it must be called from a
     * coroutine.
     */
    suspend fun setEatingLocationId(eatingLocationId: String)

    /**
     * restaurantId is nullable while tableNumber is not, so a table number can be stored without a
     * restaurant id.
     */
    suspend fun setTableNumberAndRestaurant(restaurantId: String?, tableNumber: String)

    fun getSelectedRestaurant(): C3SelectedRestaurantModel?

    fun setSelectedRestaurant(c3RestaurantModel: C3RestaurantModel, channel: Channel)

    /**
     * Takes the nested PointOfDistribution type, while getSelectedPointOfDistribution returns the
     * separate selected model.
     */
    fun setSelectedPointOfDistribution(pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution)

    fun setDiningOption(diningOption: C3PointOfDistributionModel.DiningOption)

    fun setLimitedRestaurantBannerHasBeenSeen()

    fun shouldDisplayLimitedRestaurantBanner(): Boolean

    /**
     * Returns one rule set for each PodType passed in.
     */
    fun eatingLocationRemoteValidationRules(podType: PodType): C3PodEatingLocationRemoteConfigRules

    fun getTableNumber(): String?

    fun shouldHidePoliticalBorderLines(): Boolean

    fun restaurantMaxLimit(): Int

    fun isPickupOrderEnabled(): Boolean

    fun restaurantAddressAsTitleEnabled(): Boolean

    fun orderFeeWarningDisabled(): Boolean

    fun isDeliveryIsEnabled(): Boolean

    fun isScannerEnabled(): Boolean
}
