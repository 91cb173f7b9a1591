/*
 * Decides whether a destination is a root of the navigation stack by comparing it with the menu
 * repository's tab bar items. Most routes count when any tab item has the same route name. Smart
 * web views need the whole route to be equal, and the restaurant finder counts only when its
 * decoded params give RestaurantFinder as the origin.
 */
package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.repository.menu.MenuRepository

class NavigationViewStackHelperImpl(
    private val menuRepository: MenuRepository,
    private val routeParametersSerializer: RouteParametersSerializer,
) : NavigationViewStackHelper {

    override fun isDestinationRootView(destination: KmmRoute): Boolean {
        // tabBarItems is read again on each call rather than cached.
        val rootViews = menuRepository.tabBarItems
        return when (destination.name) {
            // Smart web views are only root views when the whole route, params included, matches a tab bar item.
            RouteName.SmartWebView -> {
                rootViews.any { it.route == destination }
            }

            RouteName.RestaurantFinder -> {
                // Params are decoded from destination.params with the RestaurantFinder Params
                // serializer. Any other origin returns false even when a tab item has this route
                // name.
                val params = routeParametersSerializer.deserializeRouteParams(
                    Route.RestaurantFinder.Params.serializer(),
                    destination.params,
                )
                when (params.origin) {
                    Route.RestaurantFinder.Origin.RestaurantFinder ->
                        rootViews.any { it.route.name == destination.name }

                    else -> false
                }
            }

            else -> {
                rootViews.any { it.route.name == destination.name }
            }
        }
    }
}
