/*
 * Drives the recent orders screen. On the appear event it reports the screen to navigation, loads
 * orders from the repository, drops orders with no products, maps the rest to display models and
 * emits them as state, then reports that data has loaded. An add-to-order press only raises a
 * warning alert, with texts taken from the current state's translations. Errors raised in either
 * handler go to the injected error handler.
 */
package com.ralnotra.presentation.c3recentorders

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.recentOrders.models.RecentOrder
import com.ralnotra.presentation.c3recentorders.utils.from
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.order.C3OrderRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The state starts as Loading by default, until the view-appeared handler emits the order list.
 */
class C3RecentOrdersViewModel constructor(
    private val c3OrderRepository: C3OrderRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3RecentOrdersState, C3RecentOrdersEffect, Throwable>,
    initialState: C3RecentOrdersState = C3RecentOrdersState.Loading()
) : RevolverViewModel<C3RecentOrdersEvent, C3RecentOrdersState, C3RecentOrdersEffect>(initialState) {

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onAddToOrderPressed)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3RecentOrdersEvent.ViewAppeared,
        emitter: Emitter<C3RecentOrdersState, C3RecentOrdersEffect>
    ) {
        //Notify Navigation that the view has appeared
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3RecentOrders))

        // A null result from the repository becomes an empty list, so the screen gets an empty
        // RecentOrders state instead of failing.
        val recentOrders = c3OrderRepository.getRecentOrders().orEmpty()
            .filter { it.products.isNotEmpty() }
            .map { RecentOrder.from(it) }

        emitter.state(C3RecentOrdersState.RecentOrders(recentOrders))

        // Notify Navigation that the view loading has completed
        navigation.onScreenDataLoaded(Route.C3RecentOrders)
    }

    private suspend fun onAddToOrderPressed(
        event: C3RecentOrdersEvent.AddToOrderPressed,
        emitter: Emitter<C3RecentOrdersState, C3RecentOrdersEffect>
    ) {
        // Texts come from whichever state is current when the press happens.
        val strings = state.value.translations

        emitter.effect(
            C3RecentOrdersEffect.ShowWarningAlert(
                strings.warningAlertTitle,
                strings.warningAlertDescription,
                strings.warningAlertButtonText
            )
        )
    }
}
