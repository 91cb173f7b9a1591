/*
 * Drives the order wall tutorial screen: the init block routes two view events to handlers that
 * push states and effects through the emitter. When the view appears, it records the current
 * route, builds tutorial sections from the remote string repository, replaces the Loading state
 * with Tutorial, and then reports the screen data as loaded. A back press emits a navigation
 * effect that carries the result of dismiss.
 */
package com.ralnotra.presentation.c3orderwalltutorial

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3orderwalltutorial.models.TutorialSection
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3OrderWallTutorialViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3OrderWallTutorialState, C3OrderWallTutorialEffect, Throwable>,
    initialState: C3OrderWallTutorialState = C3OrderWallTutorialState.Loading()
) : RevolverViewModel<C3OrderWallTutorialEvent, C3OrderWallTutorialState, C3OrderWallTutorialEffect>(initialState) {

    init {
        addEventHandler<C3OrderWallTutorialEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<C3OrderWallTutorialEvent.BackButtonPressed>(::onBackButtonPressed)
        // Registering for Throwable sends any exception thrown by either handler to the injected
        // error handler.
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private suspend fun onBackButtonPressed(
        event: C3OrderWallTutorialEvent.BackButtonPressed,
        emitter: Emitter<C3OrderWallTutorialState, C3OrderWallTutorialEffect>
    ) {
        emitter.effect(C3OrderWallTutorialEffect.Navigation(navigation.dismiss()))
    }

    private suspend fun onViewAppeared(
        event: C3OrderWallTutorialEvent.ViewAppeared,
        emitter: Emitter<C3OrderWallTutorialState, C3OrderWallTutorialEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3OrderWallTutorial))
        val sections = TutorialSection.from(remoteStringRepository)
        emitter.state(
            C3OrderWallTutorialState.Tutorial(
                sections = sections
            )
        )
        // This runs only after the Tutorial state is emitted, so the loaded signal follows the
        // content.
        navigation.onScreenDataLoaded(Route.C3OrderWallTutorial)
    }
}
