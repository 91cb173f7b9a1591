/*
 * Drives the deals terms screen. When the view appears, it decodes the route params, records the
 * current route, loads the terms for the offer key, emits them as state and then reports that the
 * screen data has loaded. A pressed link is mapped to a route and pushed, and the resulting
 * navigation event is sent as an effect. Failures go to the injected error handler.
 */
package com.ralnotra.presentation.dealstermsandconditions

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class DealsTermsAndConditionsViewModel(
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    private val linkMapper: NavigationLinkMapper,
    errorHandler: RevolverErrorHandler<DealsTermsAndConditionsState, DealsTermsAndConditionsEffect, Throwable>,
    initialState: DealsTermsAndConditionsState = DealsTermsAndConditionsState.Loading()
) : RevolverViewModel<DealsTermsAndConditionsEvent, DealsTermsAndConditionsState, DealsTermsAndConditionsEffect>(initialState) {

    // Last terms loaded from the repository, used when a later lookup returns nothing
    internal var cachedTermsAndConditions: String? = null

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onLinkPressed)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onLinkPressed(
        event: DealsTermsAndConditionsEvent.LinkPressed,
        emitter: Emitter<DealsTermsAndConditionsState, DealsTermsAndConditionsEffect>
    ) {

        // A link the mapper cannot translate gives null and is ignored, with no push and no
        // effect.
        linkMapper.translateLinkToKmmRoute(event.link)?.let { route ->
            val event = navigation.push(route)

            emitter.effect(DealsTermsAndConditionsEffect.Navigation(event))
        }
    }

    private suspend fun onViewAppeared(event: DealsTermsAndConditionsEvent.ViewAppeared, emitter: Emitter<DealsTermsAndConditionsState, DealsTermsAndConditionsEffect>) {
        // The raw param string from the event is decoded against this route to get the offer key
        // used below.
        val routeParams = navigation.deserializeRouteParams(
            route = Route.DealsTermsAndConditions,
            params = event.params
        )

        val instance = RouteInstance.from(
            route = Route.DealsTermsAndConditions,
            params = routeParams
        )

        // Runs before the repository call, so the route is recorded even if loading the terms
        // throws.
        navigation.setCurrentRouteOnScreenView(instance)

        // A null result falls back to the last loaded text, or to an empty string if none was
        // loaded. For example, a first load returns A and a later null still shows A. The cache is
        // not keyed by offer.
        val termsAndConditions = (dealsRepository.getTermsAndConditions(offerKey = routeParams.offerKey)
            ?.also { cachedTermsAndConditions = it }
            ?: cachedTermsAndConditions.orEmpty())

        emitter.state(
            DealsTermsAndConditionsState.TermsAndConditions(conditions = termsAndConditions)
        )

        // Runs only after the terms state is emitted, so any earlier throw skips this call.
        navigation.onScreenDataLoaded(route = Route.DealsTermsAndConditions)
    }
}
