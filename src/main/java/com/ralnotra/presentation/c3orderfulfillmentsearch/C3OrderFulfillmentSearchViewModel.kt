/*
 * Turns the events of a place-search screen into navigation effects toward the order location
 * route, logging analytics along the way. ViewAppeared must be handled first: it decodes the route
 * params, records the current route, and emits the C3OrderFulfillmentSearch state that wraps
 * autoCompletionValidator. The location, permission and search-result handlers each require that
 * state and throw IllegalArgumentException otherwise. Each of them forwards
 * params.requirePodSelection to Route.C3OrderLocation. The close and back-to-home handlers skip
 * the state check and emit a pop or a root reset as a navigation effect.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.AutoCompletionValidator
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState.Loading
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.places.PlacesRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3OrderFulfillmentSearchViewModel(
    private val navigation: Navigation,
    private val c3RestaurantRepository: C3RestaurantRepository,
    internal val placesRepository: PlacesRepository,
    internal val analyticsRepository: AnalyticsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<
        C3OrderFulfillmentSearchState,
        C3OrderFulfillmentSearchEffect,
        Throwable,
        >,
    initialState: C3OrderFulfillmentSearchState = Loading(),
) : RevolverViewModel<
    C3OrderFulfillmentSearchEvent,
    C3OrderFulfillmentSearchState,
    C3OrderFulfillmentSearchEffect,
    >(initialState) {
    /**
     * Set only in onViewAppeared; any handler that reads it before ViewAppeared has run fails with
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    internal lateinit var params: Route.C3OrderFulfillmentSearch.Params
    val autoCompletionValidator: AutoCompletionValidator

    init {
        // Each handler is registered by function reference, and its event type comes from its
        // first parameter, so the six handlers cover six distinct event classes.
        addEventHandler(::locationButtonPressed)
        addEventHandler(::locationHasBeenUpdated)
        addEventHandler(::onSearchResultPressed)
        addEventHandler(::onViewAppeared)
        addEventHandler(::onClosedPressed)
        addEventHandler(::onBackToHomePressed)

        // Throwables from handlers, including the IllegalArgumentException thrown when the state
        // is still Loading, go to the injected error handler.
        addErrorHandler(errorHandler::handleError)
        // Built once with this view model and shared with every C3OrderFulfillmentSearch state
        // that onViewAppeared emits.
        autoCompletionValidator =
            AutoCompletionValidator(
                this
            )
    }

    private suspend fun locationButtonPressed(
        pressed: C3OrderFulfillmentSearchEvent.LocationButtonPressed,
        emitter: Emitter<C3OrderFulfillmentSearchState, C3OrderFulfillmentSearchEffect>,
    ) {
        // The default initial state is Loading, so this branch is taken only after onViewAppeared
        // has emitted the search state.
        if (state.value is C3OrderFulfillmentSearch) {
            analyticsRepository.ga4.logSelectContent(
                ContentType.Button,
                ContentId.UseMyLocation,
            )
            // Only a result equal to true counts as allowed; a false or null result both lead to
            // the permission prompt.
            val isLocationAllowed: Boolean = c3RestaurantRepository.hasLocationPermission() == true
            if (!isLocationAllowed) {
                analyticsRepository.ga4.logViewContent(
                    ContentId.LocationPrompt,
                    ContentType.Prompt,
                )
                // The early return keeps navigation from happening; once the permission answer
                // arrives, locationHasBeenUpdated navigates instead.
                emitter.effect(C3OrderFulfillmentSearchEffect.AskLocationPermission)
                return
            }
            val navigationEvent =
                navigation
                    .push(
                        Route.C3OrderLocation,
                        Route.C3OrderLocation.Params(
                            requirePodSelection = params.requirePodSelection
                        ),
                    )
            emitter.effect(C3OrderFulfillmentSearchEffect.Navigation(navigationEvent))
        } else {
            throw IllegalArgumentException(
                "The expected state is not set"
            )
        }
    }

    private suspend fun locationHasBeenUpdated(
        pressed: C3OrderFulfillmentSearchEvent.LocationPermissionUpdated,
        emitter: Emitter<C3OrderFulfillmentSearchState, C3OrderFulfillmentSearchEffect>,
    ) {
        if (state.value is C3OrderFulfillmentSearch) {
            // Records whether location is enabled, with null treated as false. It navigates no
            // matter what the permission outcome was, and passes no coordinates.
            firebaseAnalytics.setUserProperty(
                "location_tracking_active",
                c3RestaurantRepository.isLocationEnabled() == true,
            )

            val navigationEvent =
                navigation
                    .push(
                        Route.C3OrderLocation,
                        Route.C3OrderLocation.Params(
                            requirePodSelection = params.requirePodSelection
                        ),
                    )

            emitter.effect(C3OrderFulfillmentSearchEffect.Navigation(navigationEvent))
        } else {
            throw IllegalArgumentException(
                "The expected state is not set"
            )
        }
    }

    private suspend fun onBackToHomePressed(
        pressed: C3OrderFulfillmentSearchEvent.BackToHomePressed,
        emitter: Emitter<C3OrderFulfillmentSearchState, C3OrderFulfillmentSearchEffect>,
    ) {
        // Makes home the root screen, not a push, so the search screen is not left on the stack
        // under it.
        val navigationEvent = navigation.setRootScreen(Route.C3Home)
        emitter.effect(C3OrderFulfillmentSearchEffect.Navigation(navigationEvent))
    }

    private suspend fun onClosedPressed(
        pressed: C3OrderFulfillmentSearchEvent.ClosedPressed,
        emitter: Emitter<C3OrderFulfillmentSearchState, C3OrderFulfillmentSearchEffect>,
    ) {
        analyticsRepository.ga4.logDismissContent(
            ContentId.CloseSearch,
            ContentType.Button,
        )
        // Pops back to the previous screen; the dismiss analytics event is logged before
        // navigation.
        val navigationEvent = navigation.pop()
        emitter.effect(C3OrderFulfillmentSearchEffect.Navigation(navigationEvent))
    }

    private suspend fun onSearchResultPressed(
        pressed: C3OrderFulfillmentSearchEvent.SearchResultPressed,
        emitter: Emitter<C3OrderFulfillmentSearchState, C3OrderFulfillmentSearchEffect>,
    ) {
        if (state.value is C3OrderFulfillmentSearch) {
            // Resolves the pressed place by id; the coordinates it holds are what distinguish this
            // push from the no-coordinate one in the location handlers.
            val item = placesRepository.getPlace(pressed.placeId)
            val locationCoordinates =
                requireNotNull(item.location) { "Location coordinates cannot be null" }
            analyticsRepository.ga4.logSelectContent(
                ContentType.ListItem,
                ContentId.SearchResultItem,
            )
            val navigationEvent =
                navigation
                    .push(
                        Route.C3OrderLocation,
                        Route.C3OrderLocation.Params(
                            locationCoordinates.lat,
                            locationCoordinates.lng,
                            requirePodSelection = params.requirePodSelection,
                        ),
                    )

            emitter.effect(C3OrderFulfillmentSearchEffect.Navigation(navigationEvent))
        } else {
            throw IllegalArgumentException(
                "The expected state is not set"
            )
        }
    }

    private suspend fun onViewAppeared(
        appeared: C3OrderFulfillmentSearchEvent.ViewAppeared,
        emitter: Emitter<C3OrderFulfillmentSearchState, C3OrderFulfillmentSearchEffect>,
    ) {
        // Decodes the raw params carried by the event; every later handler depends on this
        // assignment.
        params =
            navigation.deserializeRouteParams(
                Route.C3OrderFulfillmentSearch,
                appeared.params,
            )
        // Uses the freshly decoded params, so this must stay after the assignment above.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3OrderFulfillmentSearch, params))
        // Moves the state out of Loading, which turns on the state-checked handlers.
        emitter.state(
            C3OrderFulfillmentSearch(
                autoCompletionValidator
            )
        )
        // Reported only after the state has been emitted, so the screen counts as loaded once its
        // data state exists.
        navigation.onScreenDataLoaded(Route.C3OrderFulfillmentSearch)
    }
}
