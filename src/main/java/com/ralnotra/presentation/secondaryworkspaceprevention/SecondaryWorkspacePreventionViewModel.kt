/*
 * Drives the secondary workspace prevention screen. It starts in Loading. A ViewAppeared event
 * records the current route, logs a screen_view analytics event, switches the state to the
 * prevention content and then reports the screen's data as loaded. Errors go to the injected error
 * handler.
 */
package com.ralnotra.presentation.secondaryworkspaceprevention

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.initialization.InitializationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class SecondaryWorkspacePreventionViewModel(
    private val navigation: Navigation,
    private val initializationRepository: InitializationRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<SecondaryWorkspacePreventionState, RevolverEffect, Throwable>,
    initialState: SecondaryWorkspacePreventionState = SecondaryWorkspacePreventionState.Loading()
) : RevolverViewModel<SecondaryWorkspacePreventionEvent, SecondaryWorkspacePreventionState, RevolverEffect>(
    initialState
) {

    /**
     * Handlers are registered during construction, so they are in place before any event reaches
     * this instance.
     */
    init {
        addEventHandler<SecondaryWorkspacePreventionEvent.ViewAppeared>(::onViewAppeared)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: SecondaryWorkspacePreventionEvent.ViewAppeared,
        emitter: Emitter<SecondaryWorkspacePreventionState, RevolverEffect>
    ) {
        // Marks this route as the one currently on screen before anything else runs.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.SecondaryWorkspacePrevention))
        firebaseAnalytics.logEvent("screen_view") {
            param("screen_name", "Secondary Workspace Prevention")
        }
        emitter.state(SecondaryWorkspacePreventionState.SecondaryWorkspacePrevention())
        // Comes after the content state is emitted, so navigation is told only once there is data
        // to show.
        navigation.onScreenDataLoaded(Route.SecondaryWorkspacePrevention)
    }
}
