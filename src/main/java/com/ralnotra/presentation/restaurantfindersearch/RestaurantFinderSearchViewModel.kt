/*
 * Drives the restaurant search screen: handlers registered in init turn screen events into state
 * updates, navigation effects and analytics events. ViewAppeared must run first, because it sets
 * params and the cached filters and restaurants that the later handlers read, and lateinit fields
 * throw if read before assignment. Restaurants are sorted once into cachedRestaurants, narrowed by
 * the active filters into filteredRestaurants, then narrowed again by the text query through
 * filter, which the list state hands to the view. FilterPressed rebuilds filteredRestaurants and
 * re-emits the state, so later searches run over the new list.
 */
package com.ralnotra.presentation.restaurantfindersearch

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFinderSearchListItem
import com.ralnotra.presentation.restaurantfinder.models.removeRestaurantFacilityPrefix
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFilterCollection
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast

class RestaurantFinderSearchViewModel(
    private val contentBuilder: RestaurantContentBuilder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mopNavigationProvider: MopNavigationProvider,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val restaurantRepository: RestaurantRepository,
    private val viewStackHelper: NavigationViewStackHelper,
    errorHandler: RevolverErrorHandler<RestaurantFinderSearchState, RestaurantFinderSearchEffect, Throwable>,
    initialState: RestaurantFinderSearchState = RestaurantFinderSearchState.Loading(),
) : RevolverViewModel<RestaurantFinderSearchEvent, RestaurantFinderSearchState, RestaurantFinderSearchEffect>(
    initialState,
) {

    /**
     * Kept across ViewAppeared events so toggled filters survive the screen reappearing, unless
     * the rebuild rules below apply.
     */
    internal lateinit var cachedFilterCollection: RestaurantFilterCollection
    /**
     * Sorted restaurant list from the repository; filtering always starts from this list, never
     * from filteredRestaurants.
     */
    internal lateinit var cachedRestaurants: List<RestaurantWithOpenState>
    /**
     * Restaurants passing the active filters, already mapped to list items; filter reads this
     * field on each call, so reassigning it changes what later searches see.
     */
    internal lateinit var filteredRestaurants: List<RestaurantFinderSearchListItem>

    /**
     * Last launched analytics job, cancelled whenever a newer search is logged.
     */
    private var searchJob: Job? = null
    /**
     * Set only by ViewAppeared; the other handlers and buildListItems read it, so they throw if it
     * runs before that event.
     */
    internal lateinit var params: Route.RestaurantFinderSearch.Params

    init {
        addEventHandler<RestaurantFinderSearchEvent.ViewAppeared> { event, emitter ->
            params = navigation.deserializeRouteParams<Route.RestaurantFinderSearch.Params>(
                route = Route.RestaurantFinderSearch,
                params = event.params,
            )
            navigation.setCurrentRouteOnScreenView(
                route = RouteInstance.from(
                    route = Route.RestaurantFinderSearch,
                    params = params,
                ),
            )

            // Read on each appearance, so a changed repository setting is picked up when the
            // screen reappears.
            val showOpenHours = restaurantRepository.showRestaurantOpenHours()
            val restaurants = restaurantRepository.getRestaurants().orEmpty()
            val displayableFilters = restaurantRepository.getFilters()
            // Chooses between building a fresh filter collection and reusing the cached one, which
            // keeps the user's toggles.
            cachedFilterCollection = when {
                // First appearance: there is no cached collection yet, so one is always built.
                !::cachedFilterCollection.isInitialized -> {
                    RestaurantFilterCollection(
                        filters = displayableFilters,
                        initialPreselectedFilterIds = params.preselectedFilters,
                    )
                }

                !cachedFilterCollection.hasMatchingFilters(displayableFilters) || params.preselectedFilters.isNotNullOrEmpty() -> {
                    // destructive - we'll reset the filters if there is a new filter received, or if our route has preselected filters
                    RestaurantFilterCollection(
                        filters = displayableFilters,
                        initialPreselectedFilterIds = params.preselectedFilters,
                    )
                }

                else -> {
                    // Same filters and no preselection in the route, so earlier toggles are kept.
                    cachedFilterCollection
                }
            }

            // sortedBy is stable, so after both passes the list is ordered by distance, with equal
            // distances kept in case-insensitive name order and null names last; e.g. "beta" at 2
            // km, "Alpha" at 2 km and "Gamma" at 1 km end as Gamma, Alpha, Beta.
            cachedRestaurants = restaurants
                .sortedWith(compareBy(nullsLast(String.CASE_INSENSITIVE_ORDER)) { it.name })
                .sortedBy { it.distanceInKm }

            // buildListItems drops restaurants whose list item cannot be built, so this list can
            // be shorter than the filtered restaurants.
            filteredRestaurants = buildListItems(
                restaurants = cachedFilterCollection.getFilteredRestaurants(cachedRestaurants, cachedFilterCollection),
                showOpenHours = showOpenHours,
                fromHome = params.fromHome,
            )

            // getFilteredRestaurants gives the view a reference to filter, so text search needs no
            // further events.
            emitter.state(
                RestaurantFinderSearchState.RestaurantList(
                    allRestaurants = filteredRestaurants,
                    filters = cachedFilterCollection.toRemoteFilterList(remoteConfigFilters = restaurantRepository.getRemoteConfigFilters())
                        .map { RestaurantFilter.from(it) },
                    getFilteredRestaurants = ::filter,
                ),
            )
            // Called only after the list state has been emitted.
            navigation.onScreenDataLoaded(Route.RestaurantFinderSearch)
        }
        addEventHandler<RestaurantFinderSearchEvent.ViewDetailsLinkPressed> { event, emitter ->
            firebaseAnalytics.logEvent("select_content") { param("content_type", "view_details") }
            // The details route gets this screen's origin, requestId and fromHome, so details can
            // act with the same context.
            emitter.effect(
                RestaurantFinderSearchEffect.Navigation(
                    navigationEvent = navigation.push(
                        destination = Route.RestaurantFinderDetails,
                        params = Route.RestaurantFinderDetails.Params(
                            restaurantId = event.restaurantId,
                            origin = params.origin,
                            requestId = params.requestId,
                            fromHome = params.fromHome,
                        ),
                    ),
                ),
            )
        }
        addEventHandler<RestaurantFinderSearchEvent.ClosePressed> { _, _ ->
        }
        addEventHandler<RestaurantFinderSearchEvent.ActionButtonPressed> { event, emitter ->
            params.requestId?.let {
                // The selection is returned to the caller only when the route carried a requestId.
                navigation.setResult(
                    requestId = it,
                    result = Route.RestaurantFinder.SelectedRestaurantResult(restaurantId = event.restaurantId),
                )
            }
            firebaseAnalytics.logEvent("select_content") { param("content_type", "order_here") }
            // Only the Mop origin records the selected restaurant; SmartWebView just closes, and
            // RestaurantFinder does nothing.
            when (params.origin) {
                Route.RestaurantFinder.Origin.Mop -> {
                    firebaseAnalytics.setUserProperty("selectedRestaurant", event.restaurantId)
                    mopNavigationProvider.setSelectedRestaurant(event.restaurantId)
                    // A null fromHome counts as false here, so it dismisses.
                    val navEvent = if (params.fromHome == true) {
                        val orderRoute = navigation.buildKmmRoute(
                            routeInstance = RouteInstance.from(
                                route = Route.Order,
                                params = Route.Order.Params(
                                    restaurantId = event.restaurantId,
                                ),
                            ),
                        )
                        // Pushes the order route unless the view stack helper reports it as the
                        // root view, in which case it becomes the root screen instead of being
                        // pushed.
                        if (!viewStackHelper.isDestinationRootView(orderRoute)) {
                            navigation.push(destination = orderRoute)
                        } else {
                            navigation.setRootScreen(destination = orderRoute)
                        }
                    } else {
                        navigation.dismiss()
                    }
                    emitter.effect(RestaurantFinderSearchEffect.Navigation(navEvent))
                }
                Route.RestaurantFinder.Origin.SmartWebView -> {
                    emitter.effect(
                        RestaurantFinderSearchEffect.Navigation(
                            navigationEvent = navigation.dismiss(),
                        ),
                    )
                }
                Route.RestaurantFinder.Origin.RestaurantFinder -> {}
            }
        }
        addEventHandler<RestaurantFinderSearchEvent.FilterPressed> { event, emitter ->
            val showOpenHours = restaurantRepository.showRestaurantOpenHours()
            // Filters can only be toggled from the list state; otherwise error throws and the
            // handler stops.
            val currentState = (state.value as? RestaurantFinderSearchState.RestaurantList) ?: error("onFilter can only be emitted from restaurant list state")
            // A null toggle result ends the handler with nothing cached, rebuilt or emitted.
            val toggledFilter = cachedFilterCollection.toggleRestaurantFilter(event.id) ?: return@addEventHandler

            // Persists the filters after the toggle so the repository holds the current selection.
            restaurantRepository.cacheRestaurantFilters(cachedFilterCollection.filters)

            filteredRestaurants = buildListItems(
                restaurants = cachedFilterCollection.getFilteredRestaurants(cachedRestaurants, cachedFilterCollection),
                showOpenHours = showOpenHours,
                fromHome = params.fromHome,
            )

            // The analytics content type is the filter id without its facility prefix plus a
            // suffix chosen from the toggled filter's enabled flag.
            val suffix = if (toggledFilter.enabled) " deactivate" else " activate"
            val contentType = toggledFilter.id.removeRestaurantFacilityPrefix() + suffix
            firebaseAnalytics.logEvent("select_content") { param("content_type", contentType) }
            // copy keeps the other fields of the current state, including the
            // getFilteredRestaurants reference.
            emitter.state(
                currentState.copy(
                    allRestaurants = filteredRestaurants,
                    filters = cachedFilterCollection
                        .toRemoteFilterList(remoteConfigFilters = restaurantRepository.getRemoteConfigFilters()).map { RestaurantFilter.from(it) },
                ),
            )
        }
        addEventHandler<RestaurantFinderSearchEvent.FilterMenuButtonPressed> { _, emitter ->
            emitter.effect(
                RestaurantFinderSearchEffect.Navigation(
                    navigationEvent = when (params.origin) {
                        // Opened modally only when reached from the restaurant finder; every other
                        // origin pushes the filter route.
                        Route.RestaurantFinder.Origin.RestaurantFinder ->
                            navigation.pushAsModal(
                                destination = Route.RestaurantFinderFilter,
                                params = Route.RestaurantFinderFilter.Params(origin = params.origin),
                            )

                        else -> navigation.push(
                            destination = Route.RestaurantFinderFilter,
                            params = Route.RestaurantFinderFilter.Params(origin = params.origin),
                        )
                    },
                ),
            )
        }

        // Registers the injected handler's handleError as this view model's error handler.
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Text search over the filtered list; e.g. "  pizza " is trimmed to "pizza" and matches names
     * or addresses case-insensitively.
     */
    private fun filter(query: String): List<RestaurantFinderSearchListItem> {
        val currentQuery = query.trim()
        // A blank query returns the whole filtered list and logs nothing.
        if (currentQuery.isBlank()) {
            return filteredRestaurants
        }
        return filteredRestaurants.filter {
            it.restaurantName.contains(currentQuery, ignoreCase = true) || it.address.contains(currentQuery, ignoreCase = true)
        }.also {
            // Logs the untrimmed query with the count of matches.
            debounceAndLogAnalyticsEvent(query, it.size)
        }
    }

    /**
     * Maps restaurants to list items in order, skipping any for which
     * RestaurantFinderSearchListItem.from returns null.
     */
    private fun buildListItems(
        restaurants: List<RestaurantWithOpenState>,
        showOpenHours: Boolean,
        fromHome: Boolean?,
    ): ArrayList<RestaurantFinderSearchListItem> = restaurants.fold(arrayListOf()) { acc, restaurantWithOpenState ->
        RestaurantFinderSearchListItem.from(
            restaurant = restaurantWithOpenState,
            contentBuilder = contentBuilder,
            remoteStringRepository = remoteStringRepository,
            origin = when (fromHome) {
                // Coming from home forces the Mop origin on every item; otherwise the route's
                // origin is used.
                true -> Route.RestaurantFinder.Origin.Mop
                else -> params.origin
            },
            requestId = params.requestId,
            showOpeningHours = showOpenHours,
        )?.let { acc.add(it) }
        acc
    }

    internal fun debounceAndLogAnalyticsEvent(searchQuery: String, filteredRestaurantsSize: Int) {
        // Cancelling before relaunching leaves at most one logging job held in searchJob.
        searchJob?.cancel()
        // Runs in viewModelScope, so a pending job ends when the view model is cleared.
        searchJob = viewModelScope.launch {
            logSearchAnalyticsEvent(searchQuery, filteredRestaurantsSize)
        }
    }

    private fun logSearchAnalyticsEvent(searchQuery: String, filteredRestaurantsSize: Int) {
        // Reports the query and the number of results as a "search" event, with the count
        // converted to Long.
        firebaseAnalytics.logEvent("search") {
            param("search_term", searchQuery)
            param("number_of_results", filteredRestaurantsSize.toLong())
        }
    }
}
