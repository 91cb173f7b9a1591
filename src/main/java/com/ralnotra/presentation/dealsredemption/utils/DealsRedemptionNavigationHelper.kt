/*
 * Pushes the order route with parameters and returns the resulting navigation event to the caller.
 */
package com.ralnotra.presentation.dealsredemption.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.presentation.navigation.models.NavigationEvent

interface DealsRedemptionNavigationHelper {
    suspend fun navigateToOrderWithParams(params: Route.Order.Params): NavigationEvent
}
