/*
 * Sends a user who is not logged in to the Login screen, set as the new root. The requested
 * destination becomes the success redirect, and the origin, rebuilt as a KmmRoute, becomes the
 * failure redirect, so the Login screen carries both outcomes.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.authentication.AuthenticationRepository

class LoginRouteGuard(
    private val authenticationRepository: AuthenticationRepository,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        // A logged-in user gets null, and no Login route is built.
        if (authenticationRepository.isUserLoggedIn()) return null

        val newRoute = kmmRouteBuilder.buildKmmRoute(
            Route.Login,
            Route.Login.Params(
                redirectOnSuccessRoute = destination,
                redirectOnFailedRoute = kmmRouteBuilder.buildKmmRoute(origin)
            )
        )
        return NavigationEvent.SetRootScreen(viewStackHelper.isDestinationRootView(newRoute), newRoute)
    }
}
