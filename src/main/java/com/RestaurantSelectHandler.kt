/*
 * Handles a restaurant being picked from search: it tracks the selection, then emits
 * ShowRestaurantDetail with the chosen id.
 */
package com

import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchEvent
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel

class RestaurantSelectHandler(private val viewModel: RestaurantFinderSearchViewModel) :
    (String) -> Unit {
    override fun invoke(restaurantId: String) {
        // Each call builds the wrapper returned by singleClick and invokes it at once.
        singleClick {
            // Tracking runs before the detail event is emitted.
            viewModel.trackSelectRestaurant()
            viewModel.emit(RestaurantFinderSearchEvent.ShowRestaurantDetail(restaurantId))
        }()
    }
}
