/*
 * Backs the restaurant filter screen as an event-driven view model that turns screen events into
 * states and navigation effects. ViewAppeared must run first: it stores the route params and
 * builds or reuses the filter collection that every later handler reads, so other events before it
 * hit an uninitialised lateinit field. Filter presses only log analytics. Clear and apply change
 * the shared collection, write it back through the repository, log a button event, re-emit the
 * list and leave the screen. Close only leaves the screen.
 */
package com.ralnotra.presentation.restaurantfinderfilter

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.RestaurantFilterAnalyticsLogger
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinder.models.removeRestaurantFacilityPrefix
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFilterCollection
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

public class RestaurantFinderFilterViewModel(
    private val navigation: Navigation,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val restaurantRepository: RestaurantRepository,
    errorHandler: RevolverErrorHandler<RestaurantFinderFilterState, RestaurantFinderFilterEffect, Throwable>,
    initialState: RestaurantFinderFilterState = RestaurantFinderFilterState.Loading
) : RevolverViewModel<RestaurantFinderFilterEvent, RestaurantFinderFilterState, RestaurantFinderFilterEffect>(
    initialState
) {

    /**
     * Kept across repeated ViewAppeared events, so the user's filter selection survives until
     * fresh repository data or a preselection replaces it.
     */
    internal lateinit var cachedFilterCollection: RestaurantFilterCollection
    /**
     * Set on each ViewAppeared; its origin decides whether leaving the screen dismisses or pops.
     */
    internal lateinit var params: Route.RestaurantFinderFilter.Params

    init {
        addEventHandler { event: RestaurantFinderFilterEvent.ViewAppeared, emitter ->
            val routeParams = navigation.deserializeRouteParams(Route.RestaurantFinderFilter, event.params)

            params = routeParams
            val routeInstance = RouteInstance.from(Route.RestaurantFinderFilter, routeParams)
            navigation.setCurrentRouteOnScreenView(routeInstance)

            // The fetched filters are compared with the kept collection to decide whether it can
            // be reused.
            val cachedFilters = restaurantRepository.getFilters()

            // Rebuild the collection when the fetched filters changed or a preselection was passed
            if (!this::cachedFilterCollection.isInitialized) {
                cachedFilterCollection = RestaurantFilterCollection(cachedFilters, routeParams.preselectedFilters)
            } else if (!cachedFilterCollection.hasMatchingFilters(cachedFilters) || routeParams.preselectedFilters.isNotNullOrEmpty()) {
                cachedFilterCollection = RestaurantFilterCollection(cachedFilters, routeParams.preselectedFilters)
            }

            // The screen gets RestaurantFilter models mapped from the collection, not the
            // collection's own items.
            emitter.state(RestaurantFinderFilterState.FilterList(cachedFilterCollection.filters.map { RestaurantFilter.from(it) }))
            navigation.onScreenDataLoaded(Route.RestaurantFinderFilter)
        }

        addEventHandler { _: RestaurantFinderFilterEvent.ClosePressed, emitter ->
            emitter.effect(RestaurantFinderFilterEffect.Navigation(
                when (params.origin) {
                    // Only the RestaurantFinder origin dismisses; any other origin pops the route.
                    Route.RestaurantFinder.Origin.RestaurantFinder -> navigation.dismiss()
                    else -> navigation.pop()
                }))
        }

        // An id not in the collection logs nothing; this handler never changes state or the cache.
        addEventHandler { event: RestaurantFinderFilterEvent.FilterPressed, _ ->
            cachedFilterCollection.filters.firstOrNull { it.id == event.filterId }?.let { filter ->
                val name = filter.id.removeRestaurantFacilityPrefix()
                // The logged label is the id without its facility prefix, followed by "activate"
                // or "deactivate" according to the pressed state.
                val state = if (event.enabled) "activate" else "deactivate"
                firebaseAnalytics.logEvent("select_content") { RestaurantFilterAnalyticsLogger("$name $state", filter, 0)(this) }
            }
        }

        addEventHandler { _: RestaurantFinderFilterEvent.ClearFilterPressed, emitter ->
            val currentState = state.value

            // Fails when the screen is still Loading or in any other non-list state, because the
            // new list is built by copying the current FilterList.
            val filterList = (currentState as? RestaurantFinderFilterState.FilterList)
                ?: throw IllegalStateException("onFilter can only be emitted from filter list state")

            // Clearing comes before caching, so the repository stores the cleared list rather than
            // the old selection.
            cachedFilterCollection.clearFilters()
            restaurantRepository.cacheRestaurantFilters(cachedFilterCollection.filters)

            firebaseAnalytics.logEvent("select_content") {
                param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.CLEAR_FILTER)
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            }

            // copy keeps any other FilterList fields and replaces only the filters.
            emitter.state(filterList.copy(filters = cachedFilterCollection.filters.map { RestaurantFilter.from(it) }))
            emitter.effect(RestaurantFinderFilterEffect.Navigation(when (params.origin) {
                Route.RestaurantFinder.Origin.RestaurantFinder -> navigation.dismiss()
                else -> navigation.pop()
            }))
        }

        addEventHandler { event: RestaurantFinderFilterEvent.ApplyFilterPressed, emitter ->
            val currentState = state.value

            val filterList = (currentState as? RestaurantFinderFilterState.FilterList)
                ?: throw IllegalStateException("onFilter can only be emitted from filter list state")

            // Each id is passed to toggleRestaurantFilter once per occurrence, in event order, so
            // an id listed twice is toggled twice.
            event.filterIds.forEach { cachedFilterCollection.toggleRestaurantFilter(it) }

            // The changed collection is written back so a later getFilters call on ViewAppeared
            // can match it and keep the selection.
            restaurantRepository.cacheRestaurantFilters(cachedFilterCollection.filters)

            firebaseAnalytics.logEvent("select_content") {
                param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.APPLY_FILTER)
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            }

            emitter.state(filterList.copy(filters = cachedFilterCollection.filters.map { RestaurantFilter.from(it) }))
            emitter.effect(RestaurantFinderFilterEffect.Navigation(when (params.origin) {
                Route.RestaurantFinder.Origin.RestaurantFinder -> navigation.dismiss()
                else -> navigation.pop()
            }))
        }

        // Errors are passed to the injected handler, which works with this view model's state and
        // effect types.
        addErrorHandler(errorHandler::handleError)
    }
}
