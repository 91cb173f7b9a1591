/*
 * Lists the order status tracker's effects: presenting direction options or passing on a
 * navigation event.
 */
package com.ralnotra.presentation.c3orderstatustracker

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.telnevel.revolver.RevolverEffect

/**
 * Sealed, so a when over it must handle both cases.
 */
sealed class C3OrderStatusTrackerEffect : RevolverEffect {
    data class HandleDirectionsOptions(val navigationOptions: List<RestaurantNavigationOption>) :
        C3OrderStatusTrackerEffect()

    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderStatusTrackerEffect()
}
