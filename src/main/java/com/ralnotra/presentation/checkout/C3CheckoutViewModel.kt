/*
 * Runs the checkout screen as an event-driven reducer. The init block registers one handler per
 * event and an error handler, and each handler updates the screen through the emitter, either with
 * new state or with a navigation effect. When the view appears, the checkout route is marked
 * current, a loaded state is built from the pickupEmpty mock data, and navigation is told the
 * screen data has loaded. A bag-fee change only rewrites the pickup needsBag flag. A back press
 * forwards the route data returned by dismiss as an effect.
 */
package com.ralnotra.presentation.checkout

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.checkout.consts.C3CheckoutMocksConsts
import com.ralnotra.presentation.checkout.models.C3CheckoutChannelDetails
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The state starts as Loading by default, so bag-fee changes do nothing until onViewAppeared has
 * emitted a Loaded state.
 */
class C3CheckoutViewModel(
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3CheckoutState, C3CheckoutEffect, Throwable>,
    initialState: C3CheckoutState = C3CheckoutState.Loading()
) : RevolverViewModel<C3CheckoutEvent, C3CheckoutState, C3CheckoutEffect>(initialState) {
    init {
        addEventHandler<C3CheckoutEvent.ViewAppeared>(::onViewAppeared)

        addEventHandler<C3CheckoutEvent.BackButtonPressed>(::onBackButtonPressed)

        addEventHandler<C3CheckoutEvent.BagFeeSelectionChanged>(::onBagFeeSelectionChanged)

        // Exceptions thrown by the registered handlers are routed to the injected errorHandler.
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onBackButtonPressed(itemsUpdate: C3CheckoutEvent.BackButtonPressed, emitter: Emitter<C3CheckoutState, C3CheckoutEffect>) {
        val routeData = navigation.dismiss()
        emitter.effect(C3CheckoutEffect.Navigation(routeData))
    }

    private suspend fun onBagFeeSelectionChanged(itemsUpdate: C3CheckoutEvent.BagFeeSelectionChanged, emitter: Emitter<C3CheckoutState, C3CheckoutEffect>) {
        // Both safe casts return without emitting, so a change that arrives during Loading or
        // GenericError, or for a non-pickup channel, is silently dropped.
        val loadedState = state.value as? C3CheckoutState.Loaded ?: return
        val channel = loadedState.data.channel as? C3CheckoutChannelDetails.Pickup ?: return

        // Every other field of the loaded state and the pickup details is copied unchanged.
        emitter.state(
            loadedState.copy(
                data = loadedState.data.copy(
                    channel = C3CheckoutChannelDetails.Pickup(
                        details = channel.details.copy(needsBag = itemsUpdate.needsBag)
                    )
                )
            )
        )
    }

    private suspend fun onViewAppeared(itemsUpdate: C3CheckoutEvent.ViewAppeared, emitter: Emitter<C3CheckoutState, C3CheckoutEffect>) {
        val route = RouteInstance.from(Route.C3Checkout)
        navigation.setCurrentRouteOnScreenView(route)
        emitter.state(
            C3CheckoutState.Loaded(
                data = C3CheckoutMocksConsts.Mocks.pickupEmpty.data
            )
        )
        // This runs only after the Loaded state has been emitted, so the load is reported once
        // data is on screen.
        navigation.onScreenDataLoaded(Route.C3Checkout)
    }
}
