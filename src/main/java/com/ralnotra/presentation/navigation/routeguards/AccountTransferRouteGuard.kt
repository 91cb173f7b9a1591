/*
 * Redirects startup navigation to the account transfer screen when a pending deeplink carries
 * account transfer parameters. validate returns null unless the origin is Initialization or
 * MopInitialization and the deeplink value holds AccountTransfer params. In that case it rebuilds
 * that route with its origin replaced by Initialization and sets it as the root screen.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.onboarding.OnboardingRepository

class AccountTransferRouteGuard(
    private val navigationFactory: () -> Navigation,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper,
    private val onboardingRepository: OnboardingRepository
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        // While isGalsaVikEnabled() is true, this guard never redirects.
        if (onboardingRepository.isGalsaVikEnabled()) return null

        if (origin.route.name !in listOf(RouteName.Initialization, RouteName.MopInitialization)) return null
        // navigationFactory is called on each validation, so the deeplink value is read from the
        // current Navigation at that moment rather than when the guard is built.
        val deeplinkRoute = navigationFactory().deeplinkObservable.value ?: return null
        val deeplinkParams = deeplinkRoute.params as? Route.AccountTransfer.Params ?: return null
        val newRoute = kmmRouteBuilder.buildKmmRoute(
            Route.AccountTransfer,
            deeplinkParams.copy(origin = Route.AccountTransfer.Origin.Initialization)
        )
        return NavigationEvent.SetRootScreen(viewStackHelper.isDestinationRootView(newRoute), newRoute)
    }
}
