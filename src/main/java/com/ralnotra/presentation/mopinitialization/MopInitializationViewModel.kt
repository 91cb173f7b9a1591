/*
 * Drives the MOP initialization screen through two events. ViewAppeared decodes the route params
 * and records the current route. If GalsaVik is off, it then re-registers the MCM module and
 * reports the screen's data as loaded; if GalsaVik is on, it roots the menu's main route at once.
 * MopInitializationCompleted later roots params.mainRoute, so it must follow ViewAppeared.
 * Exceptions thrown by either handler go to the injected error handler.
 */
package com.ralnotra.presentation.mopinitialization

import app.gmal.mop.koin.mcmModuleInjection
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.menu.MenuRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class MopInitializationViewModel(
    private val navigation: Navigation,
    private val initializationRepository: InitializationRepository,
    private val menuRepository: MenuRepository,
    errorHandler: RevolverErrorHandler<MopInitializationState, MopInitializationEffect, Throwable>,
    initialState: MopInitializationState = MopInitializationState.Loading()
) : RevolverViewModel<MopInitializationEvent, MopInitializationState, MopInitializationEffect>(initialState) {

    /**
     * Only onViewAppeared sets this and only onMopInitializationCompleted reads it; each
     * ViewAppeared overwrites it.
     */
    internal lateinit var params: Route.MopInitialization.Params

    init {
        addEventHandler(this::onViewAppeared)
        addEventHandler(this::onMopInitializationCompleted)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(event: MopInitializationEvent.ViewAppeared, emitter: Emitter<MopInitializationState, MopInitializationEffect>) {
        params = navigation.deserializeRouteParams(Route.MopInitialization, event.params)
        // Built from the same decoded params, so the recorded current route matches them.
        val mopRoute = RouteInstance.from(Route.MopInitialization, params)
        navigation.setCurrentRouteOnScreenView(mopRoute)
        // Both handlers read this flag afresh rather than storing it.
        if (!initializationRepository.isGalsaVik) {
            // Re-register the MCM Koin module before the screen reports its data as loaded
            unloadKoinModules(mcmModuleInjection)
            loadKoinModules(mcmModuleInjection)
            // No effect is emitted in this branch; navigation waits until
            // MopInitializationCompleted arrives.
            navigation.onScreenDataLoaded(Route.MopInitialization)
        } else {
            // Uses the menu repository's main route, not the one decoded into params.
            val navigationEvent = navigation.setRootScreen(menuRepository.mainRoute)
            emitter.effect(MopInitializationEffect.Navigation(navigationEvent))
        }
    }

    private suspend fun onMopInitializationCompleted(event: MopInitializationEvent.MopInitializationCompleted, emitter: Emitter<MopInitializationState, MopInitializationEffect>) {
        // If ViewAppeared never ran, this throws and the error handler receives the exception.
        // With GalsaVik on, ViewAppeared has already set the menu's main route as the root.
        if (initializationRepository.isGalsaVik) return
        // Roots the main route decoded from the ViewAppeared params.
        val navigationEvent = navigation.setRootScreen(params.mainRoute)
        emitter.effect(MopInitializationEffect.Navigation(navigationEvent))
    }
}
