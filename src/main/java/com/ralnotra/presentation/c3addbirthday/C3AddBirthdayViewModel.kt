/*
 * Drives the C3AddBirthday screen: on ViewAppeared it marks the screen's route as current, emits
 * the content state, then reports data loaded. It starts in Loading unless another initial state
 * is passed, and errors are routed to the injected handler.
 */
package com.ralnotra.presentation.c3addbirthday

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Main C3AddBirthday logic resides here
 */
class C3AddBirthdayViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3AddBirthdayState, C3AddBirthdayEffect, Throwable>,
    initialState: C3AddBirthdayState = C3AddBirthdayState.Loading()
    ): RevolverViewModel<C3AddBirthdayEvent, C3AddBirthdayState, C3AddBirthdayEffect>(initialState) {

    init {
        // Handlers are registered in init so they exist before any event is delivered.
        addEventHandler(::onViewAppeared)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3AddBirthdayEvent.ViewAppeared,
        emitter: Emitter<C3AddBirthdayState, C3AddBirthdayEffect>
    ) {

        val routeInstance = RouteInstance.from(
            route = Route.C3AddBirthday
        )
        // The route is made current before the state is emitted, so navigation knows the active
        // screen when content shows.
        navigation.setCurrentRouteOnScreenView(
            route = routeInstance
        )

        // Show the screen content, then report the screen data as loaded
        emitter.state(C3AddBirthdayState.C3AddBirthday("foo"))
        // This runs after the emit, so loaded is signalled only once the content state is set.
        navigation.onScreenDataLoaded(Route.C3AddBirthday)
    }
}
