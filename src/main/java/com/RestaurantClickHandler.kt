package com

import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel

/** Runs the action for the clicked restaurant through singleClick. */
class RestaurantClickHandler(private val viewModel: RestaurantFinderSearchViewModel) :
    Function1<String, Unit> {
    override fun invoke(restaurantId: String) {
        // The id is bound into each action, so one handler serves every restaurant.
        singleClick(RestaurantClickAction(viewModel, restaurantId)).invoke()
    }
}
