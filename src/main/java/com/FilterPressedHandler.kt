/*
 * Forwards a pressed filter's string to the view model as a FilterPressed event, so it can be
 * passed as a plain callback.
 */
package com

import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

class FilterPressedHandler(
    private val viewModel: RestaurantFinderViewModel
) : (String) -> Unit {

    override fun invoke(filter: String) {
        viewModel.emit(RestaurantFinderEvent.FilterPressed(filter))
    }
}
