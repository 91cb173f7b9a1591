/*
 * Forces the Update screen, with isUpdateRequired set to true, as the new root whenever a market
 * is selected and the service repository reports that a forced update is required. Otherwise it
 * returns null, whatever the origin or destination.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.service.ServiceRepository

class ForceUpdateRouteGuard(
    private val serviceRepository: ServiceRepository,
    private val marketState: MarketStateHolder,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        // Because of &&, the service repository is only asked once a market is selected; without a
        // market the guard returns null.
        val needToForceUpdate =
            marketState.isMarketSelected && serviceRepository.requiresForceUpdate()
        if (needToForceUpdate) {
            val newRoute = kmmRouteBuilder.buildKmmRoute(Route.Update, Route.Update.Params(isUpdateRequired = true))
            return NavigationEvent.SetRootScreen(viewStackHelper.isDestinationRootView(newRoute), newRoute)
        }
        return null
    }
}
