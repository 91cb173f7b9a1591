/*
 * Sends a user who is not logged in, according to C3AuthenticationRepository, to the C3Login
 * screen as a full-screen modal. The requested destination is kept as redirectOnSuccessRoute.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.authentication.C3AuthenticationRepository

class C3LoginRouteGuard(
    private val authenticationRepository: C3AuthenticationRepository,
    private val kmmRouteBuilder: KmmRouteBuilder
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        if (authenticationRepository.isUserLoggedIn()) return null

        val newRoute = kmmRouteBuilder.buildKmmRoute(
            Route.C3Login,
            Route.C3Login.Params(
                redirectOnSuccessRoute = destination
            )
        )
        // This guard is the only one here that pushes a modal instead of returning SetRootScreen.
        return NavigationEvent.PushAsModal(
            route = newRoute,
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )
    }
}
