/*
 * Sends the user to the market picker as the new root screen when no market is selected, keeping
 * the requested destination as redirectOnSuccessRoute. A pending deeplink is used only when it
 * targets MarketPicker, and then only for its selectedMarketOverride.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper

class MarketRouteGuard(
    private val marketState: MarketStateHolder,
    private val navigationFactory: () -> Navigation,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        if (marketState.isMarketSelected) return null

        val deeplinkRoute = navigationFactory().deeplinkObservable.value
        // takeIf keeps the deeplink only when its route name is MarketPicker; any other deeplink,
        // or none, yields null and so no override.
        val deeplinkRouteFiltered = deeplinkRoute.takeIf { deeplinkRoute?.route?.name == RouteName.MarketPicker }
        val deeplinkOverride = (deeplinkRouteFiltered?.params as? Route.MarketPicker.Params)?.selectedMarketOverride

        // The picker's origin is always Initialization, whatever screen the guard was reached
        // from. The override stays null when no matching deeplink exists.
        val newRoute = RouteInstance.from(
            Route.MarketPicker,
            Route.MarketPicker.Params(
                redirectOnSuccessRoute = destination,
                origin = Route.MarketPicker.Origin.Initialization,
                selectedMarketOverride = deeplinkOverride
            )
        ).let(kmmRouteBuilder::buildKmmRoute)
        return NavigationEvent.SetRootScreen(viewStackHelper.isDestinationRootView(newRoute), newRoute)
    }
}
