/*
 * Sets the tab bar's visibility, then reports the view appearing, with the given string, to the
 * RestaurantFinderViewModel. After that it collects the view model's state into a StateCollector
 * built around tabBarState.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import shared.ui.delegates.TabBarDelegate

private suspend fun TabBarDelegate.restaurantFinderAppearedLambda(
    b: Boolean,
    restaurantFinderViewModel: RestaurantFinderViewModel,
    string: String,
    tabBarState: MutableState<Any?>
) {
    showTabBar.value = b

    restaurantFinderViewModel.emit(
        RestaurantFinderEvent.ViewAppeared(
            string
        )
    )
    // The emit finishes before collection starts, and collect keeps this function suspended for as
    // long as the collection runs.
    restaurantFinderViewModel.state.collect(
        StateCollector(
            tabBarState,
            13
        )
    )
}
