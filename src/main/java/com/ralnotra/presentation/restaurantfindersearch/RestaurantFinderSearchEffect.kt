/*
 * Declares the only effect the search screen emits: a navigation request wrapping a
 * NavigationEvent.
 */
package com.ralnotra.presentation.restaurantfindersearch

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class RestaurantFinderSearchEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent,
    ) : RestaurantFinderSearchEffect()
}
