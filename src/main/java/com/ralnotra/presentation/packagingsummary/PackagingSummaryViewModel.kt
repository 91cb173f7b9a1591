/*
 * Drives the packaging summary screen. When the view appears, it decodes the route parameters,
 * records the current route, emits the summary state and reports the screen's data as loaded.
 * Failures go to the injected error handler.
 */
package com.ralnotra.presentation.packagingsummary

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class PackagingSummaryViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<PackagingSummaryState, PackagingSummaryEffect, Throwable>,
    initialState: PackagingSummaryState = PackagingSummaryState.Loading(),
) : RevolverViewModel<PackagingSummaryEvent, PackagingSummaryState, PackagingSummaryEffect>(
    initialState,
) {
    /**
     * Only ViewAppeared gets a handler here, so other events have no handler in this view model.
     */
    init {
        addEventHandler<PackagingSummaryEvent.ViewAppeared>(::onViewAppeared)
        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(
        event: PackagingSummaryEvent.ViewAppeared,
        emitter: Emitter<PackagingSummaryState, PackagingSummaryEffect>,
    ) {
        // Decodes the string parameters against the PackagingSummary route so they can build the
        // route instance below.
        val params = navigation.deserializeRouteParams(
            Route.PackagingSummary,
            event.params,
        )

        // Records this route with its decoded parameters as the one currently on screen.
        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(
                route = Route.PackagingSummary,
                params = params,
            ),
        )

        emitter.state(PackagingSummaryState.PackagingSummary("foo"))

        // This runs after the state is emitted, so the screen is reported loaded only once the
        // summary state is set.
        navigation.onScreenDataLoaded(Route.PackagingSummary)
    }
}
