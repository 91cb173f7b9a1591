/*
 * Drives the opening-hours screen for one restaurant category and answers three events: appearing,
 * close and back-to-home. On appearance, route params decoded from the event give coordinates, a
 * restaurant id and a category name. These pick one restaurant from the repository and then one
 * category, which becomes the display text and a translated header in the emitted state. Close and
 * back-to-home only emit navigation effects. Lookups that find nothing throw through error(),
 * which the injected error handler is registered to receive.
 */
package com.ralnotra.presentation.c3orderfulfillmentopeninghour

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3OrderFulfillmentOpeningHourViewModel(
    private val restaurantDisplayBuilder: RestaurantDisplayBuilder,
    private val c3RestaurantRepository: C3RestaurantRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3OrderFulfillmentOpeningHourState, C3OrderFulfillmentOpeningHourEffect, Throwable>,
    initialState: C3OrderFulfillmentOpeningHourState = C3OrderFulfillmentOpeningHourState.Loading(),
) : RevolverViewModel<C3OrderFulfillmentOpeningHourEvent, C3OrderFulfillmentOpeningHourState, C3OrderFulfillmentOpeningHourEffect>(
    initialState
) {

    /**
     * Each handler takes its own event subtype as its first parameter; the error handler is
     * registered for the Throwables raised by them.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onClosedPressed)
        addEventHandler(::onBackToHomePressed)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onBackToHomePressed(
        pressed: C3OrderFulfillmentOpeningHourEvent.BackToHomePressed,
        emitter: Emitter<C3OrderFulfillmentOpeningHourState, C3OrderFulfillmentOpeningHourEffect>
    ) {
        // Unlike onClosedPressed, this replaces the root with C3Home instead of popping, and logs
        // no analytics.
        emitter.effect(
            C3OrderFulfillmentOpeningHourEffect.Navigation(
                navigation.setRootScreen(Route.C3Home)
            )
        )
    }

    private suspend fun onClosedPressed(
        pressed: C3OrderFulfillmentOpeningHourEvent.ClosedPressed,
        emitter: Emitter<C3OrderFulfillmentOpeningHourState, C3OrderFulfillmentOpeningHourEffect>
    ) {
        // The dismiss event is logged before the pop effect is emitted, so it is recorded even if
        // navigation fails afterwards.
        analyticsRepository.ga4.logDismissContent(ContentId.CloseOpeningHours, ContentType.Button)
        emitter.effect(
            C3OrderFulfillmentOpeningHourEffect.Navigation(
                navigation.pop()
            )
        )
    }

    private suspend fun onViewAppeared(
        appeared: C3OrderFulfillmentOpeningHourEvent.ViewAppeared,
        emitter: Emitter<C3OrderFulfillmentOpeningHourState, C3OrderFulfillmentOpeningHourEffect>
    ) {

        val route = Route.C3OrderFulfillmentOpeningHour
        // Params are decoded with this screen's route, so they carry the latitude, longitude,
        // restaurantId and category read below.
        val params = navigation.deserializeRouteParams(route, appeared.params)
        // The current route, with its params, is set before any loading, so it is already set if a
        // lookup below throws.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(route, params))

        // A null result, an empty list or no id match all end in error(), which throws
        // IllegalStateException.
        val restaurantData = c3RestaurantRepository.getRestaurants(
            params.latitude,
            params.longitude
        )?.restaurants?.firstOrNull {
            it.id == params.restaurantId
        } ?: error(message = "No restaurant found for given id: ${params.restaurantId}")

        // Names must match exactly; if several categories share a name, the first one wins.
        val categoryModel = restaurantData.categories.firstOrNull {
            it.name == params.category
        } ?: error(message = "could not find opening hours for this CategoryType")

        emitter.state(
            C3OrderFulfillmentOpeningHourState.C3OrderFulfillmentOpeningHour(
                restaurantDisplayBuilder.generateOpeningHourDisplay(categoryModel),
                remoteStringRepository.translate(
                    PhraseKeys.ORDER_FULFILLMENT_OPENING_HOUR_HEADER,
                    mapOf(
                        "category" to categoryModel.name
                    )
                )
            )
        )
        // Reached only after the state is emitted, so it never runs when a lookup throws.
        navigation.onScreenDataLoaded(Route.C3OrderFulfillmentOpeningHour)
    }
}
