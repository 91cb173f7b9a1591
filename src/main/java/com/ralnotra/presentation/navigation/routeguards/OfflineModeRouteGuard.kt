/*
 * Sends navigation to an offline screen whenever a market is selected and the service repository
 * offers an offline mode route. That route replaces the root screen. Returning null lets
 * navigation go on as requested.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.service.ServiceRepository

/**
 * If offline take user to the appropriate offline experience
 */
class OfflineModeRouteGuard(
    private val serviceRepository: ServiceRepository,
    private val marketState: MarketStateHolder,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {
    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        if (!marketState.isMarketSelected) return null

        // Without an offline route from the repository there is nowhere to redirect, so the guard
        // passes.
        val offlineModeRoute = serviceRepository.offlineModeRoute ?: return null
        val route = kmmRouteBuilder.buildKmmRoute(offlineModeRoute)
        // The offline route replaces the root rather than being pushed. isOnTabBar records whether
        // it is one of the root views.
        return NavigationEvent.SetRootScreen(
            isOnTabBar = viewStackHelper.isDestinationRootView(route),
            route = route
        )
    }
}
