/*
 * Defines the filter screen's one-off effects; the only case wraps a NavigationEvent.
 */
package com.ralnotra.presentation.restaurantfinderfilter

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class RestaurantFinderFilterEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : RestaurantFinderFilterEffect()
}
