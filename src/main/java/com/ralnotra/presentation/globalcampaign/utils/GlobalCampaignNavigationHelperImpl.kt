/*
 * Implements the helper by passing navigation.popToRoot a lambda that sets the Deals route, with
 * default Params, as the root screen.
 */
package com.ralnotra.presentation.globalcampaign.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation

class GlobalCampaignNavigationHelperImpl : GlobalCampaignNavigationHelper {
    override suspend fun buildSmartWebViewNavigation(navigation: Navigation) = navigation.popToRoot { navigation.setRootScreen(RouteInstance.from(Route.Deals, Route.Deals.Params())) }
}
