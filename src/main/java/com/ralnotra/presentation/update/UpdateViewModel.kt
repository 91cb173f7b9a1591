/*
 * Drives the app-update prompt screen. It registers handlers for three UI events with the
 * RevolverViewModel base and routes errors of type Throwable from them to the injected error
 * handler. When the view appears, the route params say whether the update is required, and that
 * choice sets three things: whether skipping is offered in the emitted state, whether the
 * optional-prompt record is updated, and whether a forced-update screen_view is logged. Button
 * presses emit navigation effects, either opening the update URL or switching to the main route.
 */
package com.ralnotra.presentation.update

import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class UpdateViewModel(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val serviceRepository: ServiceRepository,
    private val menuRepository: MenuRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<UpdateState, UpdateEffect, Throwable>,
    initialState: UpdateState = UpdateState.Loading(),
) : RevolverViewModel<UpdateEvent, UpdateState, UpdateEffect>(initialState) {

    init {
        internalEventHandler(UpdateEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(UpdateEvent.UpdateAppButtonPressed::class, ::onUpdateAppButtonPressed)
        internalEventHandler(UpdateEvent.MaybeLaterButtonPressed::class, ::onMaybeLaterButtonPressed)

        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onViewAppeared(event: UpdateEvent.ViewAppeared, emitter: Emitter<UpdateState, UpdateEffect>) {
        val params = navigation.deserializeRouteParams(Route.Update, event.params)
        val routeInstance = RouteInstance.from(Route.Update, params)
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // Only optional prompts are recorded with the service repository, so a required update
        // leaves that record untouched.
        if (!params.isUpdateRequired) {
            serviceRepository.updateLatestOptionalUpdatePrompt()
        }

        // For example, isUpdateRequired = false emits Update(true), which offers the skip option.
        val skipUpdateAvailable = !params.isUpdateRequired

        emitter.state(UpdateState.Update(skipUpdateAvailable))

        // This runs after the state is emitted, so the screen is reported loaded only once it has
        // content.
        navigation.onScreenDataLoaded(Route.Update)

        if (params.isUpdateRequired) {
            // Only forced updates log this screen_view, using the forceUpdate analytics names.
            firebaseAnalytics.logEvent("screen_view") {
                param(AnalyticsParameters.ScreenName, RouteAnalyticsData.forceUpdate.routeName)
                param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.forceUpdate.groupName)
            }
        }
    }

    private suspend fun onUpdateAppButtonPressed(event: UpdateEvent.UpdateAppButtonPressed, emitter: Emitter<UpdateState, UpdateEffect>) {
        // With no URL available the press does nothing, and no effect is emitted.
        val url = serviceRepository.forceUpdateUrl ?: return
        val externalUrl = RouteInstance.from(Route.ExternalUrl, url)
        emitter.effect(UpdateEffect.Navigation(navigation.push(externalUrl)))
    }

    private suspend fun onMaybeLaterButtonPressed(
        event: UpdateEvent.MaybeLaterButtonPressed,
        emitter: Emitter<UpdateState, UpdateEffect>,
    ) {
        val mainRoute = menuRepository.mainRoute
        // This uses setRootScreen with the repository's main route, while the update button uses
        // push.
        emitter.effect(UpdateEffect.Navigation(navigation.setRootScreen(mainRoute)))
    }
}
