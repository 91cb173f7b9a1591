/*
 * Drives a restaurant-picking screen that shows restaurants on a map and in a list, turning UI
 * events into a Map screen state and one-shot effects such as the list, restaurant details, popups
 * and navigation. The ViewAppeared handler has to run first: it sets the lateinit params and
 * cachedMapConfiguration, loads restaurants and emits the Map state, which most other handlers
 * cast to or else throw. Handlers share mutable caches of the loaded restaurants, filters and the
 * selected restaurant. Pressing a pin or list item stores cachedRestaurant, which the phone,
 * directions, opening-hours and select handlers all require.
 */
package com.ralnotra.presentation.c3orderlocation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.c3orderlocation.models.LimitedRestaurantBanner
import com.ralnotra.presentation.c3orderlocation.models.RestaurantFilterButton
import com.ralnotra.presentation.c3orderlocation.models.RestaurantListState
import com.ralnotra.presentation.c3orderlocation.models.RestaurantMapConfiguration
import com.ralnotra.presentation.c3orderlocation.models.RestaurantSearchButton
import com.ralnotra.presentation.c3orderlocation.models.toPresentationModel
import com.ralnotra.presentation.c3orderlocation.utils.isOutOfBounds
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.restaurantfinder.models.c3.LocationButtonType
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.RestaurantStatus
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * initialState defaults to Loading, so every handler that casts state to Map throws until
 * onViewAppeared has emitted a Map state; errorHandler is only handed to the base class in init
 * and is not kept as a field.
 */
internal class C3OrderLocationViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val c3RestaurantRepository: C3RestaurantRepository,
    private val restaurantDisplayBuilder: RestaurantDisplayBuilder,
    private val restaurantDirectionsBuilder: RestaurantDirectionsBuilder,
    private val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3OrderLocationState, C3OrderLocationEffect, Throwable>,
    initialState: C3OrderLocationState = C3OrderLocationState.Loading()
) :
    RevolverViewModel<C3OrderLocationEvent, C3OrderLocationState, C3OrderLocationEffect>(initialState) {

    /**
     * Registers all fifteen event handlers and the error handler during construction, before any
     * event can arrive.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::searchThisAreaPressed)
        addEventHandler(::locationButtonPressed)
        addEventHandler(::restaurantPinPressed)
        addEventHandler(::onClosedPressed)
        addEventHandler(::locationPermissionUpdated)
        addEventHandler(::infoBannerClosed)
        addEventHandler(::filterButtonPressed)
        addEventHandler(::restaurantDetailsPressed)
        addEventHandler(::onRestaurantSelectedPressed)
        addEventHandler(::searchButtonPressed)
        addEventHandler(::onPhoneButtonPressed)
        addEventHandler(::onDirectionButtonPressed)
        addEventHandler(::onOpeningHoursPressed)
        addEventHandler(::onNoCompatibleMapFound)
        addErrorHandler(errorHandler)
    }

    /**
     * Replaced by every restaurant load (view appeared, locate-me, search this area);
     * findRestaurant looks ids up here, so pin and list ids must come from the most recent load.
     */
    internal var cachedRestaurantData: List<C3RestaurantModel> = emptyList()
    /**
     * Only read by showRestaurantList, to decide whether the filter button shows an active filter.
     */
    internal var cachedFilters: List<KmpRestaurantFilter> = emptyList()
    /**
     * Recomputed from cachedRestaurantData after each load, in the same handler that replaced the
     * data.
     */
    internal var cachedRestaurantOverview: List<RestaurantOverview> = emptyList()
    /**
     * Starts as Pickup; it decides which channel toggle is marked selected in onViewAppeared and
     * which Channel setSelectedRestaurant receives.
     */
    internal var cachedCurrentChannelType: OrderingChannel.ChannelType = OrderingChannel.ChannelType.Pickup
    /**
     * Assigned only in onViewAppeared; locationButtonPressed reads its viewport boundary, so that
     * handler throws UninitializedPropertyAccessException if it runs first.
     */
    internal lateinit var cachedMapConfiguration: RestaurantMapConfiguration
    /**
     * Loaded from the repository on view appear and cleared when the banner is closed;
     * showRestaurantList adds the banner only while it is true.
     */
    internal var cachedShouldDisplayInformationBanner: Boolean = false
    /**
     * The restaurant whose details are showing; set by a pin press, a list-item press or
     * params.restaurantId, and still null before any of these.
     */
    internal var cachedRestaurant: C3RestaurantModel? = null
    /**
     * Set at the start of onViewAppeared; onRestaurantSelectedPressed later reads
     * requirePodSelection from it.
     */
    internal lateinit var params: Route.C3OrderLocation.Params

    /**
     * Only emits a popup effect; no state or cache changes.
     */
    private fun onNoCompatibleMapFound(
        event: C3OrderLocationEvent.NoCompatibleMapFound,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val effect = C3OrderLocationEffect.ShowNoCompatibleMapFoundPopup
        emitter.effect.invoke(effect)
    }

    private fun filterButtonPressed(
        event: C3OrderLocationEvent.FilterButtonPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val effect = C3OrderLocationEffect.DisplayFilterSelection
        emitter.effect.invoke(effect)
    }

    /**
     * Stores the seen flag in the repository so it persists, then clears the cached flag before
     * rebuilding the list, so the re-sent list effect carries no banner.
     */
    private fun infoBannerClosed(
        event: C3OrderLocationEvent.InfoBannerClosePressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        c3RestaurantRepository.setLimitedRestaurantBannerHasBeenSeen()
        cachedShouldDisplayInformationBanner = false
        val effect = showRestaurantList()
        emitter.effect.invoke(effect)
    }

    /**
     * Needs a restaurant chosen beforehand through a pin or details press; otherwise checkNotNull
     * throws IllegalStateException with the given message and no effect is sent.
     */
    private fun onDirectionButtonPressed(
        event: C3OrderLocationEvent.DirectionButtonPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val restaurant = cachedRestaurant
        checkNotNull(restaurant) { "No restaurant has been selected" }

        val navigationOptions = restaurantDirectionsBuilder.buildRestaurantRedirects(restaurant)
        analyticsRepository.ga4.logSelectContent(
            ContentType.Button,
            ContentId.GetDirections,
            restaurant.id,
            restaurant.name
        )
        val effect = C3OrderLocationEffect.HandleDirectionsOptions(navigationOptions)
        emitter.effect.invoke(effect)
    }

    /**
     * An id missing from cachedRestaurantData is ignored silently, while a non-Map state makes
     * findRestaurant throw IllegalArgumentException.
     */
    private fun restaurantDetailsPressed(
        event: C3OrderLocationEvent.RestaurantDetailsPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val restaurant = state.value.findRestaurant(event.restaurantId)
        if (restaurant != null) {
            cachedRestaurant = restaurant
            analyticsRepository.ga4.logSelectContent(
                ContentType.ListItem,
                ContentId.OpenRestaurantDetails,
                restaurant.id,
                restaurant.name,
                restaurantStatus = restaurant.status.toRestaurantStatus()
            )
            // restaurantDetails also logs a details screen view, so analytics records both the
            // selection and the screen.
            emitter.effect.invoke(restaurantDetails(restaurant))
        }
    }

    /**
     * Same flow as restaurantDetailsPressed, but the analytics event is logged as a pin and
     * carries no restaurant status.
     */
    private fun restaurantPinPressed(
        event: C3OrderLocationEvent.RestaurantPinPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val restaurant = state.value.findRestaurant(event.restaurantId)
        if (restaurant != null) {
            cachedRestaurant = restaurant
            analyticsRepository.ga4.logSelectContent(
                ContentType.Pin,
                ContentId.RestaurantPin,
                restaurant.id,
                restaurant.name
            )
            emitter.effect.invoke(restaurantDetails(restaurant))
        }
    }

    private fun searchButtonPressed(
        event: C3OrderLocationEvent.SearchButtonPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val effect = C3OrderLocationEffect.DisplaySearchSection
        emitter.effect.invoke(effect)
    }

    /**
     * Flow: permission check, location lookup, bounds check, reload of all restaurants, optional
     * map move, then the list effect. Each early return skips the reload.
     */
    private suspend fun locationButtonPressed(
        event: C3OrderLocationEvent.LocationButtonPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val currentState = state.value as? C3OrderLocationState.Map
            ?: error("The expected state is not set")

        // The comparison with true treats both false and null as no permission; in that case only
        // the prompt is logged and the permission request effect is sent.
        if ((c3RestaurantRepository.hasLocationPermission() != true)) {
            analyticsRepository.ga4.logViewContent(
                ContentId.LocationPrompt,
                ContentType.Prompt
            )

            emitter.effect.invoke(C3OrderLocationEffect.AskLocationPermission)
            return
        }

        analyticsRepository.ga4.logSelectContent(ContentType.Button, ContentId.LocateMe)

        // The location may be null; coordinates then stay null and the map move below is skipped.
        val location = c3RestaurantRepository.getUserLocation()
        val coordinates = location?.let {
            RestaurantCoordinates(it.latitude, it.longitude)
        }

        // Outside the configured viewport the popup is shown with translated texts and the handler
        // stops without reloading restaurants.
        if (isOutOfBounds(coordinates, cachedMapConfiguration.viewPortBoundary)) {
            val message = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_BODY)
            val title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_TITLE)
            val confirm = remoteStringRepository.translate(PhraseKeys.SHARED_OK)
            val effect = C3OrderLocationEffect.ShowLocationOutsideBoundsPopup(title, message, confirm)
            emitter.effect.invoke(effect)
            return
        }

        // Uses the parameterless getRestaurants call; a null response makes checkNotNull throw
        // IllegalStateException, leaving the caches untouched.
        val (restaurants, filters) = checkNotNull(c3RestaurantRepository.getRestaurants())
        cachedRestaurantData = restaurants
        cachedFilters = filters
        cachedRestaurantOverview = restaurantDisplayBuilder.generateDisplayableRestaurantOverviews(
            c3RestaurantModel = cachedRestaurantData
        )

        // Pins are refreshed and the map moved only when coordinates exist; without them the state
        // keeps its old pins while the caches and the list below are already updated.
        coordinates?.also {
            emitter.state.invoke(currentState.copy(restaurantPin = restaurantPins(cachedRestaurantData)))
            val effect = C3OrderLocationEffect.GotoLocation(it)
            emitter.effect.invoke(effect)
        }

        // Same as an isEmpty check: an empty result is logged as the no-restaurants empty state.
        if (cachedRestaurantData.isNotEmpty().not()) {
            analyticsRepository.ga4.logViewContent(
                ContentId.NoRestaurantsFound,
                ContentType.EmptyState
            )
        }

        val restaurantList = showRestaurantList()
        emitter.effect.invoke(restaurantList)
    }

    /**
     * Recomputes the location button after a permission change, using the same three-way choice as
     * onViewAppeared; for example, permission granted but location services off gives
     * RequestEnableLocation.
     */
    private suspend fun locationPermissionUpdated(
        event: C3OrderLocationEvent.LocationPermissionUpdated,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val currentState = state.value as? C3OrderLocationState.Map
            ?: error("The expected state is not set")

        val locationButton = if ((c3RestaurantRepository.hasLocationPermission() != true)) {
            LocationButtonType.RequestLocationPermission
        } else if ((c3RestaurantRepository.isLocationEnabled() != true)) {
            LocationButtonType.RequestEnableLocation
        } else {
            LocationButtonType.ShowUserLocation
        }

        // isLocationEnabled is queried again here and its string form is written as the user
        // property.
        firebaseAnalytics.setUserProperty(LOCATION_TRACKING_ACTIVE_USER_PROPERTY, c3RestaurantRepository.isLocationEnabled().toString())
        emitter.state.invoke(
            currentState.copy(
                locationButton = locationButton
            )
        )
    }

    /**
     * Logs the dismissal, then pops one entry off the navigation stack and forwards the resulting
     * navigation event as an effect.
     */
    private suspend fun onClosedPressed(
        event: C3OrderLocationEvent.ClosedPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        analyticsRepository.ga4.logDismissContent(
            ContentId.CloseRestaurantSelection,
            ContentType.Button
        )
        val navigationEvent = navigation.pop()
        val effect = C3OrderLocationEffect.Navigation(navigationEvent)
        emitter.effect.invoke(effect)
    }

    /**
     * Requires a selected restaurant and pushes the opening-hour route with its id, the pressed
     * category and its coordinates.
     */
    private suspend fun onOpeningHoursPressed(
        event: C3OrderLocationEvent.OpeningHoursPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val restaurant = cachedRestaurant
        checkNotNull(restaurant) { "No restaurant has been selected" }

        analyticsRepository.ga4.logSelectContent(
            ContentType.OpeningHourItem,
            dynamicId = event.categoryName,
            contentName = "opening hour  ${event.categoryName}"
        )
        val routeInformation = Route.C3OrderFulfillmentOpeningHour
        val params = Route.C3OrderFulfillmentOpeningHour.Params(
            restaurant.id,
            event.categoryName,
            restaurant.latitude,
            restaurant.longitude
        )
        val navigationEvent = navigation.push(routeInformation, params)
        val effect = C3OrderLocationEffect.Navigation(navigationEvent)
        emitter.effect.invoke(effect)
    }

    /**
     * Opens the dialer through the external URL route with a tel: URI built from the phone number;
     * analytics is logged only after the navigation effect is emitted.
     */
    private suspend fun onPhoneButtonPressed(
        event: C3OrderLocationEvent.PhoneButtonPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        val restaurant = cachedRestaurant
        checkNotNull(restaurant) { "No restaurant has been selected" }

        val routeInformation = Route.ExternalUrl
        val phoneLink = "tel:${restaurant.phone}"
        val navigationEvent = navigation.push(routeInformation, phoneLink)
        val effect = C3OrderLocationEffect.Navigation(navigationEvent)
        emitter.effect.invoke(effect)
        analyticsRepository.ga4.logSelectContent(
            ContentType.Button,
            ContentId.CallRestaurant,
            restaurant.id,
            restaurant.name
        )
    }

    private suspend fun onRestaurantSelectedPressed(
        event: C3OrderLocationEvent.SelectRestaurant,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        // takeIf keeps the cached restaurant only when its id matches the event; for example,
        // cached id A and event id B give null, so requireNotNull throws IllegalArgumentException.
        val cachedRestaurant = cachedRestaurant.takeIf { it?.id == event.restaurantId }
        requireNotNull(cachedRestaurant)

        analyticsRepository.ga4.logSelectOrderRestaurant(
            cachedRestaurant.id,
            cachedRestaurant.name,
            cachedRestaurant.status.toRestaurantStatus()
        )

        // Closed or mobile-order-unavailable restaurants stop here with MopUnavailable, before the
        // repository selection is made.
        if (cachedRestaurant.status == C3RestaurantModel.Status.CLOSED ||
            cachedRestaurant.status == C3RestaurantModel.Status.MOP_UNAVAILABLE
        ) {
            emitter.effect.invoke(C3OrderLocationEffect.MopUnavailable)
            return
        }

        // Only the second part of the response, the points of distribution, is used; if none is
        // open, including an empty list where any returns false, the handler stops with
        // MopUnavailable.
        val (_, pods) = checkNotNull(c3RestaurantRepository.getPointOfDistributions(cachedRestaurant.id))
        if (pods.any { it.isOpen }.not()) {
            emitter.effect.invoke(C3OrderLocationEffect.MopUnavailable)
            return
        }

        // The selection is stored together with the current channel before navigation, so the next
        // screen can read it.
        c3RestaurantRepository.setSelectedRestaurant(
            cachedRestaurant,
            cachedCurrentChannelType.toChannel()
        )

        // Without pod selection the whole flow is dismissed; otherwise the pod-selection route is
        // pushed with the restaurant id.
        val navigationEvent = if (params.requirePodSelection.not()) {
            navigation.dismiss()
        } else {
            val routeInformation = Route.C3OrderFulfillmentPodSelection
            val params = Route.C3OrderFulfillmentPodSelection.Params(cachedRestaurant.id)
            navigation.push(routeInformation, params)
        }
        val effect = C3OrderLocationEffect.Navigation(navigationEvent)
        emitter.effect.invoke(effect)
    }

    /**
     * Order matters: params must be set first because they feed the route registration, the
     * restaurant query, the map configuration and the initial selection.
     */
    private suspend fun onViewAppeared(
        viewAppeared: C3OrderLocationEvent.ViewAppeared,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        params = navigation.deserializeRouteParams(Route.C3OrderLocation, viewAppeared.params)
        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(Route.C3OrderLocation, params)
        )
        // Permission is checked before location services, so missing permission wins; only when
        // both are true does the button show the user location.
        val locationButton = if ((c3RestaurantRepository.hasLocationPermission() != true)) {
            LocationButtonType.RequestLocationPermission
        } else if ((c3RestaurantRepository.isLocationEnabled() != true)) {
            LocationButtonType.RequestEnableLocation
        } else {
            LocationButtonType.ShowUserLocation
        }

        firebaseAnalytics.setUserProperty(
            LOCATION_TRACKING_ACTIVE_USER_PROPERTY,
            c3RestaurantRepository.isLocationEnabled().toString()
        )
        val latitude = params.latitude
        val longitude = params.longitude
        // Coordinates are used only when both latitude and longitude are present; with just one of
        // them the parameterless query is used.
        val repositoryResponse = if (latitude != null && longitude != null) {
            c3RestaurantRepository.getRestaurants(latitude, longitude)
        } else {
            c3RestaurantRepository.getRestaurants()
        }
        val (restaurants, filters) = checkNotNull(repositoryResponse)
        cachedRestaurantData = restaurants
        cachedFilters = filters

        cachedMapConfiguration = c3RestaurantRepository.getRestaurantMapConfiguration(params).toPresentationModel()
        cachedShouldDisplayInformationBanner = c3RestaurantRepository.shouldDisplayLimitedRestaurantBanner()

        // Pickup is always offered; delivery is added only when the repository enables it, and the
        // isSelected flags follow cachedCurrentChannelType.
        val channels = buildList {
            add(
                OrderingChannel(
                    channelTitle = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_CHANNEL_TOGGLE_PICKUP_TEXT),
                    channel = OrderingChannel.ChannelType.Pickup,
                    isSelected = cachedCurrentChannelType == OrderingChannel.ChannelType.Pickup
                )
            )
            if (c3RestaurantRepository.isDeliveryIsEnabled()) {
                add(
                    OrderingChannel(
                        channelTitle = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_CHANNEL_TOGGLE_DELIVERY_TEXT),
                        channel = OrderingChannel.ChannelType.Delivery,
                        isSelected = cachedCurrentChannelType == OrderingChannel.ChannelType.Delivery
                    )
                )
            }
        }
        // Positional arguments; the boolean channels.size > 1 is true only when delivery was
        // added, and translateCluster is passed as a function so labels can be made for any
        // cluster count.
        val mapState = C3OrderLocationState.Map(
            restaurantPins(cachedRestaurantData),
            cachedMapConfiguration,
            channels,
            locationButton,
            c3RestaurantRepository.shouldHidePoliticalBorderLines(),
            channels.size > 1,
            this::translateCluster
        )
        emitter.state.invoke(mapState)

        cachedRestaurantOverview = restaurantDisplayBuilder.generateDisplayableRestaurantOverviews(
            c3RestaurantModel = cachedRestaurantData
        )

        if (cachedRestaurantData.isNotEmpty().not()) {
            analyticsRepository.ga4.logViewContent(
                ContentId.NoRestaurantsFound,
                ContentType.EmptyState
            )
        }
        // With a restaurantId in params, the cache is replaced by the match, or by null when that
        // id is not among the loaded restaurants; without one, any earlier selection is kept.
        params.restaurantId?.let { restaurantId ->
            cachedRestaurant = cachedRestaurantData.find { it.id == restaurantId }
        }
        val restaurant = cachedRestaurant
        // A selected restaurant opens straight into its details; otherwise the list is shown.
        val effect = if (restaurant != null) {
            restaurantDetails(restaurant)
        } else {
            showRestaurantList()
        }
        emitter.effect.invoke(effect)

        // Focus the map on the selected restaurant, the requested position or the user's location
        val userRestaurant: RestaurantCoordinates? = if (restaurant != null) {
            RestaurantCoordinates(restaurant.latitude, restaurant.longitude)
        } else if (latitude != null && longitude != null) {
            RestaurantCoordinates(latitude, longitude)
        } else if (locationButton == LocationButtonType.ShowUserLocation) {
            c3RestaurantRepository.getUserLocation()?.let {
                RestaurantCoordinates(it.latitude, it.longitude)
            }
        } else {
            null
        }

        userRestaurant?.also { coordinates ->
            val locationEffect = C3OrderLocationEffect.GotoLocation(coordinates)
            emitter.effect.invoke(locationEffect)
        }

        // Reached only if no earlier step threw, so a failed load never reports the screen data as
        // loaded.
        navigation.onScreenDataLoaded(Route.C3OrderLocation)
    }

    /**
     * The button press is logged before the state check, so it is recorded even when the state is
     * not Map and the handler throws.
     */
    private suspend fun searchThisAreaPressed(
        searchThisAreaPressed: C3OrderLocationEvent.SearchThisAreaPressed,
        emitter: Emitter<C3OrderLocationState, C3OrderLocationEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(ContentType.Button, ContentId.SearchThisArea)
        val oldState = state.value as? C3OrderLocationState.Map
            ?: error("The expected state is not set")

        // Unlike the other getRestaurants calls, this one passes forceFetch = true for
        // the area centre the user moved to.
        val (restaurants, filters) = checkNotNull(c3RestaurantRepository.getRestaurants(
            searchThisAreaPressed.latitude,
            searchThisAreaPressed.longitude,
            forceFetch = true
        ))
        cachedRestaurantData = restaurants
        cachedFilters = filters
        cachedRestaurantOverview = restaurantDisplayBuilder.generateDisplayableRestaurantOverviews(
            c3RestaurantModel = cachedRestaurantData
        )
        // copy keeps the map configuration, channels and location button, replacing only the pins.
        val newState = oldState.copy(restaurantPin = restaurantPins(cachedRestaurantData))
        emitter.state.invoke(newState)

        if (cachedRestaurantData.isNotEmpty().not()) {
            analyticsRepository.ga4.logViewContent(
                ContentId.NoRestaurantsFound,
                ContentType.EmptyState
            )
        }

        val restaurantList = showRestaurantList()
        emitter.effect.invoke(restaurantList)
    }

    /**
     * Substitutes the cluster size into the count placeholder of the accessibility label.
     */
    private fun translateCluster(count: Int): String =
        remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_CLUSTER_ACCESSIBILITY_LABEL,
            mapOf("count" to count)
        )

    /**
     * Exhaustive mapping for analytics: OPEN and ALWAYS both map to Open, and MOP_UNAVAILABLE maps
     * to PickupUnavailable.
     */
    private fun C3RestaurantModel.Status.toRestaurantStatus(): RestaurantStatus {
        return when (this) {
            C3RestaurantModel.Status.OPEN, C3RestaurantModel.Status.ALWAYS -> RestaurantStatus.Open
            C3RestaurantModel.Status.CLOSING_SOON -> RestaurantStatus.ClosingSoon
            C3RestaurantModel.Status.CLOSED -> RestaurantStatus.Closed
            C3RestaurantModel.Status.MOP_UNAVAILABLE -> RestaurantStatus.PickupUnavailable
        }
    }

    /**
     * The state is only checked for being Map; the restaurant is looked up in
     * cachedRestaurantData, not in the state's pins, and the first matching id wins.
     */
    private fun C3OrderLocationState.findRestaurant(restaurantId: String): C3RestaurantModel? {
        if (this !is C3OrderLocationState.Map) {
            throw IllegalArgumentException("The expected state is not set")
        }

        return cachedRestaurantData.firstOrNull { restaurant ->
            restaurant.id == restaurantId
        }
    }

    /**
     * Maps the screen's channel toggle to the repository Channel passed to setSelectedRestaurant.
     */
    private fun OrderingChannel.ChannelType.toChannel(): Channel {
        return when (this) {
            OrderingChannel.ChannelType.Pickup -> Channel.PICKUP
            OrderingChannel.ChannelType.Delivery -> Channel.DELIVERY
        }
    }

    /**
     * Built entirely from the caches, so it reflects the latest load and banner flag; restaurant
     * overviews are regenerated on every call rather than taken from cachedRestaurantOverview.
     */
    private fun showRestaurantList(): C3OrderLocationEffect.ShowRestaurantList {
        // An empty cache yields the translated empty-state texts instead of an empty populated
        // list.
        val restaurantListState = if (cachedRestaurantData.isEmpty()) {
            RestaurantListState.EmptyRestaurantList(
                emptyListTitle = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_TITLE),
                emptyListDescription = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_DESCRIPTION),
            )
        } else {
            val overview = restaurantDisplayBuilder.generateDisplayableRestaurantOverviews(
                c3RestaurantModel = cachedRestaurantData
            )
            RestaurantListState.PopulatedRestaurantList(overview)
        }

        val limitedBanner = if (cachedShouldDisplayInformationBanner) {
            LimitedRestaurantBanner(
                limitedRestaurantTitle = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_LIST_LIMITED_RESTAURANT_TITLE),
                limitedRestaurantDescription = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_LIST_LIMITED_RESTAURANT_DESCRIPTION),
            )
        } else {
            null
        }

        // Only filters whose enabled flag is exactly true count, so a null flag does not mark the
        // filter as active.
        val filterButton = RestaurantFilterButton(
            hasActiveFilter = cachedFilters.any { it.enabled == true }
        )

        val searchButton = RestaurantSearchButton(
            searchValue = ""
        )

        return C3OrderLocationEffect.ShowRestaurantList(
            restaurantListState = restaurantListState,
            limitedRestaurantBanner = limitedBanner,
            restaurantFilter = filterButton,
            restaurantSearchButton = searchButton
        )
    }

    /**
     * Logs a details screen view each time it is called, with the restaurant id as affiliation, so
     * every caller that builds details also records the view.
     */
    private fun restaurantDetails(restaurant: C3RestaurantModel): C3OrderLocationEffect.ShowRestaurantDetails {
        analyticsRepository.ga4.logScreenView(
            screenName = RouteAnalyticsData.c3OrderLocationDetailsScreen.routeName,
            contentGroup = RouteAnalyticsData.c3OrderLocationDetailsScreen.groupName,
            affiliation = restaurant.id,
            restaurantName = restaurant.name
        )
        return C3OrderLocationEffect.ShowRestaurantDetails(
            restaurantDetails = restaurantDisplayBuilder.generateDisplayableRestaurantDetails(restaurant)
        )
    }

    /**
     * One pin per restaurant, in list order; for example, three restaurants produce three pins and
     * six translate calls, two accessibility labels each.
     */
    private fun restaurantPins(restaurants: List<C3RestaurantModel>): ArrayList<RestaurantPin> {
        return ArrayList(
            restaurants.map { restaurant ->
                RestaurantPin(
                    id = restaurant.id,
                    coordinates = RestaurantCoordinates(
                        latitude = restaurant.latitude,
                        longitude = restaurant.longitude
                    ),
                    isEnabled = restaurant.isEnabled,
                    style = if (restaurant.isMop) {
                        RestaurantPin.Style.Default
                    } else {
                        RestaurantPin.Style.NoMobileOrder
                    },
                    accessibilityRestaurantName = restaurant.name,
                    zoom = 10f,
                    accessibilityInformation = RestaurantPin.AccessibilityInformation(
                        accessibilityRestaurantPinLabel = remoteStringRepository.translate(
                            key = PhraseKeys.RESTAURANT_FINDER_MAP_PIN_ACCESSIBILITY_LABEL,
                            values = mapOf("name" to restaurant.name)
                        ),
                        accessibilityUnavailableRestaurantPinLabel = remoteStringRepository.translate(
                            key = PhraseKeys.RESTAURANT_FINDER_MAP_PIN_MOP_UNAVAILABLE_ACCESSIBILITY_LABEL,
                            values = mapOf("name" to restaurant.name)
                        )
                    )
                )
            }
        )
    }

    /**
     * Holds the key for the Firebase user property that records whether location is enabled.
     */
    private companion object {
        private const val LOCATION_TRACKING_ACTIVE_USER_PROPERTY = "location_tracking_active"
    }
}
