/*
 * Drives the home screen through two handlers registered in init, which emit state and navigation
 * effects through the emitter. On appearance it marks the current route and publishes the fixed
 * hero and three content placement ids. It then reports the screen data as loaded and pushes a
 * full-screen login modal at most once per view model instance when the user is not logged in. The
 * more-menu event only turns the navigation result into an effect. The injected error handler is
 * registered alongside the event handlers.
 */
package com.ralnotra.presentation.c3home

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.menu.MenuRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3HomeViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val menuRepository: MenuRepository,
    private val authenticationRepository: C3AuthenticationRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3HomeState, C3HomeEffect, Throwable>,
    initialState: C3HomeState = C3HomeState.Loading(),
) : RevolverViewModel<C3HomeEvent, C3HomeState, C3HomeEffect>(initialState) {

    init {
        addEventHandler<C3HomeEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<C3HomeEvent.ShowMoreMenu>(::onShowMoreMenu)

        addErrorHandler(errorHandler)
    }

    /**
     * Per-instance flag, starting false, that stops the login modal being pushed more than once.
     */
    private var loginPrompted = false

    private suspend fun onShowMoreMenu(
        event: C3HomeEvent.ShowMoreMenu,
        emitter: Emitter<C3HomeState, C3HomeEffect>,
    ) {
        val routeEvent = navigation.showC3MoreMenu()
        emitter.effect(C3HomeEffect.Navigation(routeEvent))
    }

    private suspend fun onViewAppeared(
        event: C3HomeEvent.ViewAppeared,
        emitter: Emitter<C3HomeState, C3HomeEffect>,
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3Home))

        emitter.state(
            C3HomeState.C3Home(
                heroCardPlacementId = C3HomePlacementId.HeroCard.value,
                contentPlacementIds = listOf(
                    C3HomePlacementId.Placement1.value,
                    C3HomePlacementId.Placement2.value,
                    C3HomePlacementId.Placement3.value
                ),
            )
        )

        // Runs after the content state is emitted and before the login check, so it happens on
        // every appearance, even when the login modal follows.
        navigation.onScreenDataLoaded(Route.C3Home)

        // Show full screen login from c3 home if user is not logged in
        if (loginPrompted || authenticationRepository.isUserLoggedIn()) {
            return
        }
        // Set before navigating, so a second ViewAppeared while still logged out returns early
        // instead of pushing another modal.
        loginPrompted = true

        val loginInstance = RouteInstance.from(
            Route.C3Login,
            Route.C3Login.Params()
        )
        // As with the more menu, the modal push comes back as an event and is emitted as an effect
        // rather than acted on here.
        val fullScreenModalNavigationEvent = navigation.pushAsModal(
            loginInstance,
            NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )
        emitter.effect(C3HomeEffect.Navigation(fullScreenModalNavigationEvent))
    }
}
