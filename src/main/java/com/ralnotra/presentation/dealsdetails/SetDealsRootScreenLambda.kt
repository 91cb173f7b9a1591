/*
 * Replaces the navigation root screen with the Deals route, built from default Deals parameters.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance

internal suspend fun DealsDetailsViewModel.setDealsRootScreen() {
    navigation.setRootScreen(RouteInstance.from(Route.Deals, Route.Deals.Params()))
}
