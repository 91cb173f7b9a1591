/*
 * Keeps the user's current restaurant choice (restaurant, point of distribution, dining option and
 * eating location) and serves nearby-restaurant searches, map setup and remote-config switches.
 * The selection lives in two places: saveSelectedRestaurant writes local storage and the in-memory
 * state holder together, and loadSelectedRestaurant reads memory first and refills it from storage
 * on a miss. Each selection update derives a Channel from the pod type or dining option and
 * resolves its display name from remote config. Restaurant searches check a bundle cache before
 * the remote data source and store each fetched bundle back into that cache.
 */
package com.ralnotra.repository.restaurant

import app.renridex.api.restaurant.v1.models.PodParamsV1
import app.renridex.api.restaurant.v1.models.RestaurantSearchParamsV1
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.Location
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.permissions.hasLocationPermission
import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedDiningOption
import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedPointOfDistribution
import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantBundleCache
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantLocalStorageDataSource
import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3RestaurantBundle
import com.ralnotra.repository.restaurant.models.C3RestaurantMapConfiguration
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.C3SelectedDiningOptionModel
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.models.RestaurantMapConfiguration
import com.ralnotra.repository.restaurant.models.ShouldShowLimitedRestaurantBanner
import com.ralnotra.repository.restaurant.models.toDomainModel
import com.ralnotra.repository.restaurant.models.toStorableModel
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolder
import com.ralnotra.repository.restaurant.utils.C3PodEatingLocationRemoteConfigRules
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder
import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelper

/**
 * Every public setter rebuilds the whole selected restaurant and saves it through
 * saveSelectedRestaurant, so memory and storage change together.
 */
class C3RestaurantRepositoryImpl(
    private val c3RestaurantDataSource: C3RestaurantDataSource,
    private val locationHandler: LocationHandler,
    private val marketStateHolder: MarketStateHolder,
    private val permissionHandler: PermissionHandler,
    private val remoteConfigDataSource: RestaurantRemoteConfigDataSource,
    private val platformHelper: RestaurantPlatformHelper,
    private val c3RestaurantLocalStorageDataSource: C3RestaurantLocalStorageDataSource,
    private val c3RestaurantBundleCache: C3RestaurantBundleCache,
    private val c3RestaurantStateHolder: MutableC3RestaurantStateHolder,
    private val pointOfDistributionContentBuilder: PointOfDistributionContentBuilder
) : C3RestaurantRepository {

    /**
     * EAT_IN, PICKUP and DELIVERY must have a configured name or this throws, which aborts
     * whichever save called it; only UNKNOWN maps to a null channel name.
     */
    private fun resolveChannelName(channel: Channel): String? = when (channel) {
        Channel.EAT_IN -> remoteConfigDataSource.eatinChannelName ?: throw IllegalArgumentException("Eat in channel name can not be null")
        Channel.PICKUP -> remoteConfigDataSource.pickupChannelName ?: throw IllegalArgumentException("pickup channel name can not be null")
        Channel.DELIVERY -> remoteConfigDataSource.deliveryChannelName ?: throw IllegalArgumentException("Delivery channel name can not be null")
        Channel.UNKNOWN -> null
    }

    /**
     * Returns null only when both memory and storage are empty; a storage hit is copied into the
     * state holder so later reads skip storage.
     */
    private fun loadSelectedRestaurant(): C3SelectedRestaurant? {
        val cachedRestaurant = c3RestaurantStateHolder.selectedRestaurant
        if (cachedRestaurant == null) {
            val localData = c3RestaurantLocalStorageDataSource.getSelectedRestaurant()
            if (localData != null) {
                c3RestaurantStateHolder.setSelectedRestaurant(localData)
                return localData
            }
        }
        return cachedRestaurant
    }

    /**
     * The channel is recomputed from the stored pod type string, so a table-service pod gives
     * EAT_IN, a delivery pod gives DELIVERY, and any other or missing type gives PICKUP; with no
     * selected pod the copy keeps a null pod, so the eating location id is not kept.
     */
    private fun setEatingLocationOnRestaurant(selectedRestaurant: C3SelectedRestaurant, eatingLocationId: String) {
        val oldPod = selectedRestaurant.selectedPointOfDistribution
        val channel = channelForPodType(PodType.get(oldPod?.podType))
        val channelName = resolveChannelName(channel)
        val pod: C3SelectedPointOfDistribution? = oldPod?.copy(eatingLocationId = eatingLocationId)
        saveSelectedRestaurant(selectedRestaurant.copy(selectedPointOfDistribution = pod, channel = channel, channelName = channelName))
    }

    /**
     * Saves in two steps: first a bare EAT_IN selection with only the id, then, once the pods are
     * fetched, the full selection with name, address, coordinates and the table-service pod
     * carrying the table number.
     */
    internal suspend fun selectTableRestaurant(
        restaurantId: String,
        tableNumber: String
    ) {
        val channel = Channel.EAT_IN
        val selectedRestaurant = C3SelectedRestaurant(
            id = restaurantId,
            channel = channel,
            channelName = resolveChannelName(channel)
        )
        // getPointOfDistributions reads this saved selection back, and because the ids match it
        // passes the still-empty pod and dining option types as cache hints.
        saveSelectedRestaurant(selectedRestaurant)

        // On a null pod response, or when either lookup below throws, the bare selection from the
        // first save stays in place.
        val c3pds = getPointOfDistributions(restaurantId) ?: return
        // Only the plain TABLESERVICE type qualifies here, although channelForPodType also treats
        // the single and family variants as eat-in.
        val pod = c3pds.pointOfDistributions.firstOrNull { it.type == PodType.TABLESERVICE } ?: throw IllegalArgumentException("Unable to select correct pod")
        val diningOption = pod.diningOption.firstOrNull { it.type == DiningOptionType.EAT_IN } ?: throw IllegalArgumentException("Unable to select correct dining option")
        val restaurantName = c3pds.restaurantInformation.name
        val restaurantAddress = c3pds.restaurantInformation.address.streetAddress
        val coordinates = C3SelectedRestaurant.Coordinates(
            latitude = c3pds.restaurantInformation.latitude,
            longitude = c3pds.restaurantInformation.longitude
        )
        // The dining option type is stored as the text "EAT_IN", the same spelling as
        // DiningOptionType.EAT_IN, so reading it back through DiningOptionType.get matches that
        // entry.
        saveSelectedRestaurant(
            selectedRestaurant.copy(
                name = restaurantName,
                address = restaurantAddress,
                coordinates = coordinates,
                selectedPointOfDistribution = C3SelectedPointOfDistribution(
                    storeArea = pod.storeArea,
                    name = pointOfDistributionContentBuilder.generatePodName(pod),
                    podType = pod.type.name,
                    requiresLocationIdentifier = pod.requiresLocationIdentifier,
                    eatingLocationId = tableNumber,
                    selectedDiningOption = C3SelectedDiningOption(
                        type = "EAT_IN",
                        name = pointOfDistributionContentBuilder.getDiningOptionName(DiningOptionType.EAT_IN),
                        additionalPrice = diningOption.additionalPrice
                    )
                )
            )
        )
    }

    /**
     * Storage is written before the state holder; if storage throws, memory keeps the previous
     * selection.
     */
    private fun saveSelectedRestaurant(selectedRestaurant: C3SelectedRestaurant) {
        c3RestaurantLocalStorageDataSource.storeSelectedRestaurant(selectedRestaurant)
        c3RestaurantStateHolder.setSelectedRestaurant(selectedRestaurant)
    }

    /**
     * A null device location passes null coordinates, so the overload falls back to the
     * remote-config starting map point; forceFetch takes the overload's default.
     */
    override suspend fun getRestaurants(): C3RestaurantBundle? {
        val location = getUserLocation()
        return getRestaurants(
            latitude = location?.latitude,
            longitude = location?.longitude
        )
    }

    /**
     * For example, latitude null and longitude 4.9 searches at (startingMapLatitude, 4.9);
     * forceFetch skips only the cache read, and the fresh bundle is still written to the cache.
     */
    override suspend fun getRestaurants(latitude: Double?, longitude: Double?, forceFetch: Boolean): C3RestaurantBundle? {
        val lat = latitude ?: remoteConfigDataSource.startingMapLatitude
        val long = longitude ?: remoteConfigDataSource.startingMapLongitude
        val coordinates = RestaurantCoordinates(lat, long)
        var result = if (forceFetch) {
            null
        } else {
            c3RestaurantBundleCache.getRestaurantBundle(coordinates)
        }
        if (result != null) {
            return result
        }
        // The search uses the market's selected language and the remote-config radius; an
        // exception from the data source propagates and the cache is left unchanged.
        val response = c3RestaurantDataSource.getRestaurants(
            RestaurantSearchParamsV1(
                language = marketStateHolder.selectedLanguageId,
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                distance = remoteConfigDataSource.nearbyRestaurantRadius
            )
        )
        result = C3RestaurantBundle(
            restaurants = response.restaurants.map { it.toDomainModel() },
            filters = response.facilities.map { it.toDomainModel() }
        )
        c3RestaurantBundleCache.setRestaurantBundle(result)
        return result
    }

    /**
     * Clears memory, storage and the search cache together, so a later loadSelectedRestaurant
     * returns null.
     */
    override fun clearRestaurantCache() {
        c3RestaurantStateHolder.clearStateHolder()
        c3RestaurantLocalStorageDataSource.clearRestaurantLocalDataSource()
        c3RestaurantBundleCache.clearTheRestaurantBundle()
    }

    /**
     * Any pod type other than CURBSIDE uses the table-service settings; for example, curbside with
     * alphanumerics enabled gives maxLimit 2 and "[0-9A-Z]{1,2}", and table service with them
     * disabled gives maxLimit 3 and "[0-9]{1,3}".
     */
    override fun eatingLocationRemoteValidationRules(podType: PodType): C3PodEatingLocationRemoteConfigRules {
        val isCurbside = podType == PodType.CURBSIDE
        val isAlphaNumericEnabled: Boolean = if (isCurbside) {
            remoteConfigDataSource.enableCurbsideAlphanumeric
        } else {
            remoteConfigDataSource.enableTableServiceAlphanumeric
        }
        val excludedAlphanumerics: List<String> = if (isCurbside) {
            remoteConfigDataSource.excludeCurbsideAlphanumerics
        } else {
            remoteConfigDataSource.excludeTableServiceAlphanumeric
        }
        // maxLimit matches the upper bound of the chosen regex quantifier.
        val maxLimit = if (isCurbside) 2 else 3
        val pattern = when {
            isCurbside && isAlphaNumericEnabled -> "[0-9A-Z]{1,2}"
            !isCurbside && isAlphaNumericEnabled -> "[0-9A-Z]{1,3}"
            isCurbside -> "[0-9]{1,2}"
            else -> "[0-9]{1,3}"
        }.toRegex()
        return C3PodEatingLocationRemoteConfigRules(
                alphanumericEnabled = isAlphaNumericEnabled,
                alphanumericExclusions = excludedAlphanumerics,
                maxLimit = maxLimit,
                regex = pattern
        )
    }

    /**
     * The stored selection is used only when its id equals restaurantId, so its pod and dining
     * option types are passed as hints only for the same restaurant; the id sent is therefore
     * always restaurantId.
     */
    override suspend fun getPointOfDistributions(restaurantId: String): C3PointOfDistributionModel? {
        val selectedRestaurant = loadSelectedRestaurant().let {
            if (it?.id == restaurantId) {
                it
            } else {
                null
            }
        }
        val selectedPodType = selectedRestaurant?.selectedPointOfDistribution?.podType
        val selectedDiningOptionType = selectedRestaurant?.selectedPointOfDistribution?.selectedDiningOption?.type
        // The request always asks for the PICKUP channel, whatever channel the selection has.
        val response = c3RestaurantDataSource.getPointOfDistributions(
            restaurantId = selectedRestaurant?.id ?: restaurantId,
            queryParam = PodParamsV1(
                channel = PodParamsV1.Channel.PICKUP
            )
        )
        return response.toDomainModel(
            restaurantId = selectedRestaurant?.id ?: restaurantId,
            cachedPointOfDistributionType = PodType.get(selectedPodType),
            cachedDiningOption = DiningOptionType.get(selectedDiningOptionType)
        )
    }

    /**
     * Each initial viewport coordinate falls back to the remote-config starting point on its own,
     * e.g. latitude 10 with no longitude gives (10, startingMapLongitude).
     */
    override fun getRestaurantMapConfiguration(params: Route.C3OrderLocation.Params): C3RestaurantMapConfiguration {
        val viewPortBoundaries: RestaurantMapConfiguration.ViewPortBoundaries? = remoteConfigDataSource.mapViewport?.let { viewPort ->
            RestaurantMapConfiguration.ViewPortBoundaries(viewPort.northEast, viewPort.southWest)
        }
        val initialViewPort = RestaurantMapConfiguration.InitialViewPort(
            latitude = params.latitude ?: remoteConfigDataSource.startingMapLatitude,
            longitude = params.longitude ?: remoteConfigDataSource.startingMapLongitude
        )
        // The params are used only when both are non-null, and otherwise the initial viewport is
        // used; in both branches mapCenter ends up with the same coordinates as initialViewPort.
        val location = arrayOf(params.latitude, params.longitude).takeIf { coordinates ->
            coordinates.all { it != null }
        }?.filterNotNull()?.let { coordinates ->
            RestaurantCoordinates(
                latitude = coordinates[0],
                longitude = coordinates[1]
            )
        } ?: RestaurantCoordinates(
            latitude = initialViewPort.latitude,
            longitude = initialViewPort.longitude
        )
        return C3RestaurantMapConfiguration(
            initialViewPort = initialViewPort,
            zoomLevel = params.zoomLevel ?: platformHelper.platformZoomLevel,
            maxZoomLevel = platformHelper.maxPlatformZoomLevel,
            viewPortBoundaries = viewPortBoundaries,
            mapCenter = location
        )
    }

    /**
     * Goes through getSelectedRestaurant, so the storage fallback and domain conversion apply and
     * null means no restaurant, pod or option.
     */
    override fun getSelectedDiningOption(): C3SelectedDiningOptionModel? {
        return getSelectedRestaurant()?.selectedPointOfDistribution?.selectedDiningOption
    }

    /**
     * Reads through loadSelectedRestaurant, so a selection kept only in storage is still found
     * after memory was lost.
     */
    override fun getSelectedPointOfDistribution(): C3SelectedPointOfDistributionModel? {
        return loadSelectedRestaurant()?.selectedPointOfDistribution?.toDomainModel()
    }

    override fun getSelectedRestaurant(): C3SelectedRestaurantModel? {
        return loadSelectedRestaurant()?.toDomainModel()
    }

    /**
     * The table number is the selected pod's eating location id, null when no pod is selected.
     */
    override fun getTableNumber(): String? {
        return getSelectedPointOfDistribution()?.eatingLocationId
    }

    override suspend fun getUserLocation(): Location? {
        return locationHandler.getDeviceLocation()
    }

    override suspend fun hasLocationPermission(): Boolean {
        return permissionHandler.hasLocationPermission()
    }

    override fun isDeliveryIsEnabled(): Boolean {
        return remoteConfigDataSource.isDeliveryEnabled
    }

    override suspend fun isLocationEnabled(): Boolean {
        return locationHandler.isLocationEnabled()
    }

    override fun isPickupOrderEnabled(): Boolean {
        return remoteConfigDataSource.isOrderEnabled
    }

    override fun isScannerEnabled(): Boolean {
        return remoteConfigDataSource.showQrCodeScanner
    }

    override suspend fun isWithinRestaurantPerimeter(): Boolean {
        // Only checks that location services are enabled.
        return isLocationEnabled()
    }

    override fun orderFeeWarningDisabled(): Boolean {
        return remoteConfigDataSource.orderFeeWarningDisabled()
    }

    override fun restaurantAddressAsTitleEnabled(): Boolean {
        return remoteConfigDataSource.restaurantAddressAsTitleEnabled()
    }

    override fun restaurantMaxLimit(): Int {
        return remoteConfigDataSource.restaurantMaxLimit()
    }

    /**
     * Dining option types other than EAT_IN and TAKEOUT throw before anything is saved, as do a
     * missing restaurant or pod; TAKEOUT becomes the PICKUP channel.
     */
    override fun setDiningOption(diningOption: C3PointOfDistributionModel.DiningOption) {
        val selectedDining = C3SelectedDiningOptionModel(
            type = diningOption.type,
            additionalPrice = diningOption.additionalPrice,
            name = pointOfDistributionContentBuilder.getDiningOptionName(diningOption.type)
        )
        val selectedRestaurant = getSelectedRestaurant() ?: throw KmmException("Unable to update restaurant due to being null")
        val selectedPod = selectedRestaurant.selectedPointOfDistribution ?: throw KmmException("Unable to update pod due to being null")
        val channel = when (diningOption.type) {
            DiningOptionType.EAT_IN -> Channel.EAT_IN
            DiningOptionType.TAKEOUT -> Channel.PICKUP
            else -> throw KmmException("Unknown dining option selected")
        }
        val updatedPod = selectedPod.copy(selectedDiningOption = selectedDining)
        val platformRestaurantJsonModel = selectedRestaurant.copy(
            selectedPointOfDistribution = updatedPod,
            channel = channel,
            channelName = resolveChannelName(channel)
        )
        // The domain model is edited and converted back with toStorableModel before saving, since
        // storage holds the storable form.
        saveSelectedRestaurant(platformRestaurantJsonModel.toStorableModel())
    }

    /**
     * Throws when neither memory nor storage has a selection; otherwise only the pod's eating
     * location and the derived channel change.
     */
    override suspend fun setEatingLocationId(eatingLocationId: String) {
        val selectedRestaurant = loadSelectedRestaurant()
                ?: throw IllegalArgumentException("Unable to update restaurant due to not being set")
        setEatingLocationOnRestaurant(selectedRestaurant, eatingLocationId)
    }

    /**
     * Sets the storage flag that the Once case of shouldDisplayLimitedRestaurantBanner reads.
     */
    override fun setLimitedRestaurantBannerHasBeenSeen() {
        c3RestaurantLocalStorageDataSource.putOnboardingHasBeenSeen()
    }

    /**
     * The new pod model is built without a dining option or eating location, so choosing a pod
     * does not carry over earlier values; the channel follows the pod type via channelForPodType.
     */
    override fun setSelectedPointOfDistribution(pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution) {
        val selectedPod = C3SelectedPointOfDistributionModel(
            storeArea = pointOfDistribution.storeArea,
            name = pointOfDistributionContentBuilder.generatePodName(pointOfDistribution),
            podType = pointOfDistribution.type,
            requiresLocationIdentifier = pointOfDistribution.requiresLocationIdentifier
        )
        val channel = channelForPodType(pointOfDistribution.type)
        saveSelectedRestaurant(
            getSelectedRestaurant()?.copy(
                selectedPointOfDistribution = selectedPod,
                channel = channel,
                channelName = resolveChannelName(channel)
            )?.toStorableModel() ?: throw KmmException("Unable to update restaurant with pod")
        )
    }

    /**
     * Starts a fresh selection with no pod, so any earlier pod, dining option and table number are
     * dropped; a missing channel name in remote config throws before saving.
     */
    override fun setSelectedRestaurant(c3RestaurantModel: C3RestaurantModel, channel: Channel) {
        saveSelectedRestaurant(
            C3SelectedRestaurant(
                id = c3RestaurantModel.id,
                name = c3RestaurantModel.name,
                address = c3RestaurantModel.address.street,
                channel = channel,
                channelName = resolveChannelName(channel),
                coordinates = C3SelectedRestaurant.Coordinates(
                    latitude = c3RestaurantModel.latitude,
                    longitude = c3RestaurantModel.longitude
                )
            )
        )
    }

    /**
     * With no selection, or a selection without a pod, and a non-null restaurantId, this does a
     * full table selection; a selection with a pod only gets its eating location replaced, and
     * restaurantId is then ignored even if it differs.
     */
    override suspend fun setTableNumberAndRestaurant(restaurantId: String?, tableNumber: String) {
        val selectedRestaurant = loadSelectedRestaurant()
        if (selectedRestaurant == null) {
            if (restaurantId != null) {
                selectTableRestaurant(restaurantId, tableNumber)
                return
            }
        }

        val pod = selectedRestaurant?.selectedPointOfDistribution
        if (pod == null) {
            if (restaurantId != null) {
                selectTableRestaurant(restaurantId, tableNumber)
                return
            }
        }

        // Reached with a null selection only when restaurantId is null; a selection without a pod
        // and a null restaurantId reaches setEatingLocationOnRestaurant, which keeps the null pod.
        if (selectedRestaurant == null) {
            throw IllegalArgumentException("Unable to update restaurant due to not being set")
        }
        setEatingLocationOnRestaurant(selectedRestaurant, tableNumber)
    }

    /**
     * The remote-config value picks the mode: Never hides the banner, Always shows it, and Once
     * shows it until setLimitedRestaurantBannerHasBeenSeen has stored the flag.
     */
    override fun shouldDisplayLimitedRestaurantBanner(): Boolean {
        return when(ShouldShowLimitedRestaurantBanner.get(remoteConfigDataSource.showLimitedRestaurantBanner())) {
            ShouldShowLimitedRestaurantBanner.Never -> false
            ShouldShowLimitedRestaurantBanner.Once -> !c3RestaurantLocalStorageDataSource.hasLimitedRestaurantBannerBeenSeen()
            ShouldShowLimitedRestaurantBanner.Always -> true
        }
    }

    override fun shouldHidePoliticalBorderLines(): Boolean {
        return remoteConfigDataSource.hidePoliticalBorderLines
    }

    companion object {
        /**
         * All three table-service pod types map to EAT_IN and DELIVERY to DELIVERY; any other
         * type, and null, falls to PICKUP.
         */
        private fun channelForPodType(podType: PodType?): Channel {
            return when (podType) {
                PodType.TABLESERVICE_SINGLE,
                PodType.TABLESERVICE_FAMILY,
                PodType.TABLESERVICE -> Channel.EAT_IN
                PodType.DELIVERY -> Channel.DELIVERY
                else -> Channel.PICKUP
            }
        }
    }
}
