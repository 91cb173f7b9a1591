package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.service.ServiceRepository

/**
 * Launches Update route if update is optional
 */
class OptionalUpdateRouteGuard(
    private val serviceRepository: ServiceRepository,
    private val marketState: MarketStateHolder,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {
    /**
     * Shows the Update route, built with Params(false), as the new root screen once a market is
     * selected and the service repository says the optional update prompt should be shown.
     * Otherwise it returns null and navigation proceeds.
     */
    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        // Without a selected market the guard passes, the same precondition the offline guard
        // checks.
        if (!marketState.isMarketSelected) return null

        // The repository alone decides whether the prompt is due. The requested destination is not
        // carried into the Update route.
        if (serviceRepository.shouldShowOptionalUpdatePrompt()) {
            val route = RouteInstance.from(Route.Update, Route.Update.Params(false))
            val optionalUpdateRoute = kmmRouteBuilder.buildKmmRoute(route)
            // isOnTabBar reflects whether the Update route counts as a root view.
            return NavigationEvent.SetRootScreen(
                isOnTabBar = viewStackHelper.isDestinationRootView(optionalUpdateRoute),
                route = optionalUpdateRoute
            )
        }
        return null
    }
}
