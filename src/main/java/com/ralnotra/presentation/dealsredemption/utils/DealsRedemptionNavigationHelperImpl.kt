/*
 * Implements the order navigation helper by delegating to Navigation.push with the Order route and
 * the given params.
 */
package com.ralnotra.presentation.dealsredemption.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent

internal class DealsRedemptionNavigationHelperImpl(
    private val navigation: Navigation
) : DealsRedemptionNavigationHelper {

    /**
     * Returns the event from push unchanged; params are not checked here.
     */
    override suspend fun navigateToOrderWithParams(params: Route.Order.Params): NavigationEvent {
        return navigation.push(
            destination = Route.Order,
            params = params
        )
    }
}
