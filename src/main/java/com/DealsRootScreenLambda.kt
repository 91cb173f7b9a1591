/*
 * Replaces the navigation root with the Deals route, built from Deals parameters made with no
 * arguments.
 */
package com

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation

suspend fun showDealsRootScreen(navigation: Navigation) {
    navigation.setRootScreen(
        RouteInstance.from(Route.Deals, Route.Deals.Params()),
    )
}
