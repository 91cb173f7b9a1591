/*
 * Drives the restaurant finder map screen by turning each RestaurantFinderEvent into a new
 * RestaurantFinderState or a one-off RestaurantFinderEffect through the emitter handed to each
 * handler. onViewAppeared must run first: it deserializes the route params and fills the lateinit
 * caches (params, filter collection, map configuration) that the other handlers read, so an
 * earlier event would hit an uninitialized property. Pin, close and filter handlers also require
 * the Map state and throw otherwise. Filters, pins and the empty-list tooltip are rebuilt from the
 * shared caches in two places, and navigation results depend on the route origin, request id and
 * fromHome flag.
 */
package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.restaurantfinder.models.RestaurantDetailsPopup
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration
import com.ralnotra.presentation.restaurantfinder.models.removeRestaurantFacilityPrefix
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFilterCollection
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFinderBoundsHelper
import com.ralnotra.presentation.restaurantfinder.utils.from
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class RestaurantFinderViewModel(
    private val contentBuilder: RestaurantContentBuilder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mopNavigationProvider: MopNavigationProvider,
    private val navigation: Navigation,
    private val viewStackHelper: NavigationViewStackHelper,
    private val remoteStringRepository: RemoteStringRepository,
    private val restaurantRepository: RestaurantRepository,
    private val restaurantDirectionsBuilder: RestaurantDirectionsBuilder,
    private val restaurantFinderBoundsHelper: RestaurantFinderBoundsHelper,
    errorHandler: RevolverErrorHandler<RestaurantFinderState, RestaurantFinderEffect, Throwable>,
    initialState: RestaurantFinderState = RestaurantFinderState.Loading()
) : RevolverViewModel<RestaurantFinderEvent, RestaurantFinderState, RestaurantFinderEffect>(
    initialState
) {
    /**
     * Registers every handler by function reference, plus the injected error handler, which is
     * only used here and so not kept as a field.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onMapLoadComplete)
        addEventHandler(::onPinPressed)
        addEventHandler(::onLocationButtonPressed)
        addEventHandler(::onActionButtonPressed)
        addEventHandler(::onViewDetailsLinkPressed)
        addEventHandler(::onSearchButtonPressed)
        addEventHandler(::onDetailsClosePressed)
        addEventHandler(::onFilterPressed)
        addEventHandler(::onFilterMenuPressed)
        addEventHandler(::onNoCompatibleMapFound)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Full unfiltered list from the repository, replaced on every onViewAppeared; pin, action and
     * map-centering lookups search this list, not the filtered one.
     */
    internal var cachedRestaurants = listOf<RestaurantWithOpenState>()
    /**
     * Kept across reappearances so onViewAppeared can put an open popup back into the fresh Map
     * state; cleared only by onDetailsClosePressed.
     */
    internal var cachedPopup: RestaurantDetailsPopup? = null
    /**
     * Built once with the route's preselected filters and then kept, so toggles survive
     * reappearing; rebuilt without preselection only when the repository filters no longer match
     * it.
     */
    internal lateinit var cachedFilterCollection: RestaurantFilterCollection
    internal lateinit var cachedMapConfiguration: RestaurantMapConfiguration
    /**
     * Output of the current filter collection over cachedRestaurants; pins and the no-restaurants
     * tooltip are derived from it in both onViewAppeared and onFilterPressed.
     */
    internal var filteredRestaurants: List<RestaurantWithOpenState> = listOf()
    /**
     * Deserialized anew on each ViewAppeared; origin, requestId and fromHome here decide where
     * most navigation goes.
     */
    internal lateinit var params: Route.RestaurantFinder.Params

    private fun onDetailsClosePressed(
        pressed: RestaurantFinderEvent.DetailsClosePressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // The safe cast turns any non-Map state into an IllegalStateException instead of a silent
        // no-op.
        val currentState = this.state.value as? RestaurantFinderState.Map
            ?: throw IllegalStateException("can only click pin from map state")

        // The restaurant_id parameter is added only when a popup is actually open.
        firebaseAnalytics.logEvent("restaurant_detail_closed") {
            currentState.restaurantDetailsPopup?.restaurantId?.let { param("restaurant_id", it) }
        }
        // Clearing the cache as well as the state stops the next onViewAppeared from reopening
        // this popup.
        cachedPopup = null
        emitter.state(currentState.copy(restaurantDetailsPopup = null))
    }

    private fun onFilterPressed(
        pressed: RestaurantFinderEvent.FilterPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        val currentState = this.state.value as? RestaurantFinderState.Map
            ?: throw IllegalStateException("onFilter can only be emitted from restaurant map state")

        // Returns null when the id toggles nothing, which ends the handler below without emitting
        // a state.
        val toggledFilter = cachedFilterCollection.toggleRestaurantFilter(pressed.id)

        // Only continue when a filter was toggled.
        toggledFilter?.run {
            // Always update after toggling.
            restaurantRepository.cacheRestaurantFilters(cachedFilterCollection.filters)
            // Must follow the toggle so the pins below reflect the new selection; the same steps
            // run in onViewAppeared and both places need to change together.
            filteredRestaurants =
                cachedFilterCollection.getFilteredRestaurants(cachedRestaurants, cachedFilterCollection)
            val filterId = id.removeRestaurantFacilityPrefix()
            // The label is "<filterId> deactivate" when the returned filter's enabled flag is
            // true, otherwise "<filterId> activate".
            val action = if (enabled) "$filterId deactivate" else "$filterId activate"
            firebaseAnalytics.logEvent("select_content") {
                param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(action))
                // param is called unqualified, so the logEvent block has its own receiver;
                // this@run reaches the toggled filter and logs its id before the prefix was
                // removed.
                param("item_id", this@run.id)
            }
        } ?: return

        // List of pins that needs to be displayed
        val pins =
            filteredRestaurants.mapNotNull {
                // mapNotNull drops any restaurant for which RestaurantPin.from yields null; the
                // flag is true only for the Mop origin.
                RestaurantPin.from(
                    it, params.origin == Route.RestaurantFinder.Origin.Mop
                )
            }
        // A null tooltip removes a previous one once the filter leaves at least one restaurant.
        val noRestaurantTooltip =
            if (filteredRestaurants.isEmpty()) {
                RestaurantFinderState.Map.NoRestaurantsTooltip(
                    headline = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_EMPTY_STATE_TITLE),
                    supportingText = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_EMPTY_STATE_DESCRIPTION)
                )
            } else {
                null
            }
        // Build the filter list and emit the new state.
        val mapFilters =
            cachedFilterCollection.toRemoteFilterList(
                restaurantRepository.getRemoteConfigFilters()
            ).map { RestaurantFilter.from(it) }

        // copy keeps the map configuration, popup and location button, so only filter-driven
        // fields change.
        emitter.state(
            currentState.copy(
                filters = mapFilters,
                pins = pins,
                noRestaurantsTooltip = noRestaurantTooltip
            )
        )
    }

    private fun onNoCompatibleMapFound(
        pressed: RestaurantFinderEvent.NoCompatibleMapFound,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Only an effect is emitted; the current state stays as it is.
        emitter.effect(RestaurantFinderEffect.ShowNoCompatibleMapFoundPopup)
    }

    private fun onPinPressed(
        pressed: RestaurantFinderEvent.PinPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // first throws NoSuchElementException when the id is not in cachedRestaurants, and it runs
        // before the state check. onViewAppeared also sends this event for a preselected
        // restaurant.
        val restaurant = cachedRestaurants.first { it.id == pressed.restaurantId }
        val currentState = this.state.value as? RestaurantFinderState.Map
            ?: throw IllegalStateException("can only click pin from map state")

        firebaseAnalytics.logEvent("restaurant_detail_open") {
            param("restaurant_id", pressed.restaurantId)
        }

        // Cached so a later onViewAppeared can restore it and onActionButtonPressed can log its
        // restaurant id.
        cachedPopup =
            RestaurantDetailsPopup.from(
                restaurant,
                contentBuilder,
                remoteStringRepository,
                params.origin,
                params.requestId,
                restaurantRepository.showRestaurantDirectionButton(),
                restaurantRepository.showRestaurantOpenHours()
            )

        emitter.state(currentState.copy(restaurantDetailsPopup = cachedPopup))
    }

    private suspend fun onActionButtonPressed(
        pressed: RestaurantFinderEvent.ActionButtonPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // The logged id comes from the open popup, not from the pressed event, and is omitted when
        // no popup is cached.
        firebaseAnalytics.logEvent("select_content") {
            cachedPopup?.restaurantId?.let { param("restaurant_id", it) }
        }

        // Looked up up front although only the RestaurantFinder branch uses it; an unknown id
        // throws for every origin.
        val restaurant = cachedRestaurants.first { it.id == pressed.restaurantId }
        when (params.origin) {
            // No return here: after recording the selection and any requested result, control
            // continues to the user property and home/dismiss navigation below.
            Route.RestaurantFinder.Origin.Mop -> {
                val id = pressed.restaurantId
                mopNavigationProvider.setSelectedRestaurant(id)
                params.requestId?.run {
                    navigation.setResult(
                        this,
                        Route.RestaurantFinder.SelectedRestaurantResult(pressed.restaurantId)
                    )
                }
            }

            // Directions are offered as an effect and the screen stays open; returning skips the
            // user property and navigation.
            Route.RestaurantFinder.Origin.RestaurantFinder -> {
                val redirects = restaurantDirectionsBuilder.buildRestaurantRedirects(restaurant)
                emitter.effect(
                    RestaurantFinderEffect.HandleDirectionsOptions(
                        redirects
                    )
                )
                return
            }

            // Hands the chosen id back to the requester when a requestId exists, then pops this
            // screen.
            Route.RestaurantFinder.Origin.SmartWebView -> {
                params.requestId?.run {
                    navigation.setResult(
                        this,
                        Route.RestaurantFinder.SelectedRestaurantResult(
                            pressed.restaurantId
                        )
                    )
                }
                emitter.effect(RestaurantFinderEffect.Navigation(navigation.pop()))
                return
            }
        }
        // The RestaurantFinder and SmartWebView branches return, so this runs for the Mop branch
        // and any origin the when does not list.
        firebaseAnalytics.setUserProperty("selectedRestaurant", pressed.restaurantId)
        // Opened from Home
        if (params.fromHome == true) {
            val route = RouteInstance.from(
                Route.Order,
                Route.Order.Params(pressed.restaurantId)
            )
            val routeToSetOnTop = navigation.buildKmmRoute(route)
            // When the Order route is already the root view it becomes the root screen again;
            // otherwise it is pushed on top of the stack.
            val firstViewIsOrderScreen = viewStackHelper.isDestinationRootView(routeToSetOnTop)
            val navigationEvent = if (!firstViewIsOrderScreen) {
                navigation.push(routeToSetOnTop)
            } else {
                navigation.setRootScreen(routeToSetOnTop)
            }
            emitter.effect(RestaurantFinderEffect.Navigation(navigationEvent))
        } else {
            emitter.effect(RestaurantFinderEffect.Navigation(navigation.dismiss()))
        }
    }

    private suspend fun onFilterMenuPressed(
        pressed: RestaurantFinderEvent.FilterMenuButtonPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Only the RestaurantFinder origin opens the filter screen as a modal; every other origin
        // pushes it. Both pass the origin on.
        val event = when (params.origin) {
            Route.RestaurantFinder.Origin.RestaurantFinder -> {
                navigation.pushAsModal(
                    Route.RestaurantFinderFilter,
                    Route.RestaurantFinderFilter.Params(params.origin)
                )
            }

            else -> {
                navigation.push(
                    Route.RestaurantFinderFilter,
                    Route.RestaurantFinderFilter.Params(params.origin)
                )
            }
        }
        emitter.effect(RestaurantFinderEffect.Navigation(event))
    }

    private suspend fun onLocationButtonPressed(
        pressed: RestaurantFinderEvent.LocationButtonPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Checks location services before permission, the reverse of onViewAppeared's button type;
        // a null from either check counts as false.
        val action =
            when {
                restaurantRepository.isLocationEnabled() != true -> AnalyticsParameters.ContentId.REQUEST_ENABLE_LOCATION
                restaurantRepository.hasLocationPermission() != true -> AnalyticsParameters.ContentId.REQUEST_LOCATION_PERMISSION
                else -> AnalyticsParameters.ContentId.LOCATE_ME
            }
        // Log which location action the button triggers
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, action)
        }

        // Only permission decides the branch, so with permission granted but location off the
        // logged action is REQUEST_ENABLE_LOCATION while the locate path below still runs.
        if (restaurantRepository.hasLocationPermission() != true) {
            emitter.effect(
                RestaurantFinderEffect.AskLocationPermission
            )
        } else {
            val userLocation =
                restaurantRepository.getUserLocation()?.let {
                    RestaurantCoordinates.from(it)
                }
            val viewBounds = cachedMapConfiguration.viewPortBoundary

            // The out-of-bounds popup needs both a known location and a configured viewport; if
            // either is null the code goes straight to locating.
            if (userLocation != null && viewBounds != null && !restaurantFinderBoundsHelper.isLocationWithinRectBounds(
                    userLocation, viewBounds
                )
            ) {
                emitter.effect(
                    RestaurantFinderEffect.ShowLocationOutsideBoundsPopup(
                        title =
                            remoteStringRepository.translate(
                                PhraseKeys.RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_TITLE
                            ),
                        body =
                            remoteStringRepository.translate(
                                PhraseKeys.RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_BODY
                            ),
                        buttonText = remoteStringRepository.translate(PhraseKeys.SHARED_OK)
                    )
                )
            } else {
                // A null nearby list becomes empty, and only the coordinates are kept for the map
                // to fit.
                val nearbyRestaurants =
                    restaurantRepository.getNearbyRestaurants().orEmpty().map {
                        RestaurantCoordinates(it.latitude, it.longitude)
                    }
                // With no user location and no nearby restaurants nothing is emitted and the map
                // stays where it is.
                if (userLocation != null || nearbyRestaurants.isNotEmpty()) {
                    emitter.effect(RestaurantFinderEffect.GoToLocation(nearbyRestaurants, userLocation))
                }
            }
        }
    }

    /**
     * Centers the map once it has loaded, unless the configuration already fixes a center.
     */
    private suspend fun onMapLoadComplete(
        complete: RestaurantFinderEvent.MapLoadComplete,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Map has already been centered.  Do nothing.
        if (cachedMapConfiguration.mapCenter != null) {
            return
        }

        val userLocation =
            restaurantRepository.getUserLocation()?.let {
                RestaurantCoordinates.from(it)
            }
        val viewBounds = cachedMapConfiguration.viewPortBoundary
        val nearbyCoordinates = toCoordinates(restaurantRepository.getNearbyRestaurants().orEmpty())
        val restaurantCoordinates = toCoordinates(cachedRestaurants)
        // A null viewport accepts any location; a missing location is never valid.
        val userLocationValid =
            if (userLocation != null) {
                viewBounds == null || restaurantFinderBoundsHelper.isLocationWithinRectBounds(
                    userLocation, viewBounds
                )
            } else {
                false
            }
        // Example: a location inside the bounds with three nearby restaurants centers on those
        // three; an outside location or an empty nearby list falls back to every cached
        // restaurant, ignoring active filters.
        val coordinates =
            when {
                userLocationValid && nearbyCoordinates.isNotEmpty() -> nearbyCoordinates
                else -> restaurantCoordinates
            }
        // The user location is passed even when it was judged invalid above.
        emitter.effect(
            RestaurantFinderEffect.GoToLocation(
                restaurantCoordinates = coordinates, userCoordinates = userLocation
            )
        )
    }

    private suspend fun onSearchButtonPressed(
        pressed: RestaurantFinderEvent.SearchButtonPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Forwards origin, requestId and fromHome so the search screen can finish the same way
        // this screen would.
        val event = navigation.push(
            Route.RestaurantFinderSearch,
            Route.RestaurantFinderSearch.Params(params.origin, params.requestId, fromHome = params.fromHome)
        )
        emitter.effect(RestaurantFinderEffect.Navigation(event))
    }

    private suspend fun onViewAppeared(
        appeared: RestaurantFinderEvent.ViewAppeared,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Must come first, because every later step and other handlers read params.
        params =
            navigation.deserializeRouteParams(
                Route.RestaurantFinder, appeared.params
            )
        val routeToSendToWrapper =
            RouteInstance.from(Route.RestaurantFinder, params)
        navigation.setCurrentRouteOnScreenView(routeToSendToWrapper)

        // A null result is treated as an empty list, which leads to the no-restaurants tooltip
        // below.
        cachedRestaurants = restaurantRepository.getRestaurants().orEmpty()

        val filters = restaurantRepository.getFilters()
        // With no matching branch, the existing collection and its toggles are kept unchanged.
        when {
            !::cachedFilterCollection.isInitialized -> {
                cachedFilterCollection =
                    RestaurantFilterCollection(
                        filters, params.preselectedFilters
                    )
            }

            !cachedFilterCollection.hasMatchingFilters(filters) -> {
                cachedFilterCollection = RestaurantFilterCollection(filters)
            }
        }

        val mapConfiguration = restaurantRepository.getMapConfiguration()
        // Rebuilt on every appearance, so onMapLoadComplete and the location button see the latest
        // viewport and center.
        cachedMapConfiguration = RestaurantMapConfiguration.from(mapConfiguration, params)

        val hideBorders = restaurantRepository.hidePoliticalBorderLines()
        // Permission is checked before location services; null from either counts as not granted
        // or disabled.
        val locationButtonType =
            when {
                restaurantRepository.hasLocationPermission() != true -> {
                    RestaurantFinderState.Map.LocationButtonType.RequestLocationPermission
                }

                restaurantRepository.isLocationEnabled() != true -> {
                    RestaurantFinderState.Map.LocationButtonType.RequestEnableLocation
                }

                else -> {
                    RestaurantFinderState.Map.LocationButtonType.ShowUserLocation
                }
            }

        // Persist the current filter selection.
        restaurantRepository.cacheRestaurantFilters(cachedFilterCollection.filters)
        // Same derivation as onFilterPressed; both must stay in step.
        filteredRestaurants =
            cachedFilterCollection.getFilteredRestaurants(cachedRestaurants, cachedFilterCollection)
        val pins =
            filteredRestaurants.mapNotNull {
                RestaurantPin.from(
                    it, params.origin == Route.RestaurantFinder.Origin.Mop
                )
            }
        val noRestaurantTooltip =
            if (filteredRestaurants.isEmpty()) {
                RestaurantFinderState.Map.NoRestaurantsTooltip(
                    headline = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_EMPTY_STATE_TITLE),
                    supportingText = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_EMPTY_STATE_DESCRIPTION)
                )
            } else {
                null
            }
        val configuration = cachedMapConfiguration
        // Restores a popup that was open before the screen reappeared.
        val popup = cachedPopup

        val mapFilters =
            cachedFilterCollection.toRemoteFilterList(
                restaurantRepository.getRemoteConfigFilters()
            ).map { RestaurantFilter.from(it) }

        // Builds a whole new Map state rather than copying, so this handler also moves the screen
        // out of Loading.
        emitter.state(
            RestaurantFinderState.Map(
                pins,
                noRestaurantTooltip,
                configuration,
                hideBorders,
                locationButtonType,
                popup,
                mapFilters
            )
        )

        // Runs after the Map state is emitted, because onPinPressed throws in any other state; it
        // fires again on every appearance while the params carry the id.
        params.preselectedRestaurantId?.let { emit(RestaurantFinderEvent.PinPressed(it)) }
        // Reported only after the first Map state has been emitted.
        navigation.onScreenDataLoaded(Route.RestaurantFinder)
    }

    private suspend fun onViewDetailsLinkPressed(
        pressed: RestaurantFinderEvent.ViewDetailsLinkPressed,
        emitter: Emitter<RestaurantFinderState, RestaurantFinderEffect>
    ) {
        // Logged before navigating, whichever origin is active.
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.VIEW_RESTAURANT_DETAILS_LINK)
        }
        // Carries origin and requestId to the details screen so a selection made there can be
        // returned to the same requester.
        val event =
            navigation.push(
                Route.RestaurantFinderDetails,
                Route.RestaurantFinderDetails.Params(
                    pressed.id,
                    params.origin,
                    params.requestId
                )
            )
        emitter.effect(RestaurantFinderEffect.Navigation(event))
    }

    /**
     * Keeps list order; an empty list yields an empty list, which makes onMapLoadComplete fall
     * back to all cached restaurants.
     */
    private fun toCoordinates(
        restaurants: List<RestaurantWithOpenState>
    ) = restaurants.map { RestaurantCoordinates(it.latitude, it.longitude) }
}
