/*
 * Wraps one view-appeared event for the restaurant finder filter as a suspending block, so a
 * launch can emit it into the view model.
 */
package com

import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterEvent
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches emit(RestaurantFinderFilterEvent.ViewAppeared(entryPoint)).
 */
class ViewAppearedEmitter14(
    private val viewModel: RestaurantFinderFilterViewModel,
    private val entryPoint: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Only viewModel and entryPoint are used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(RestaurantFinderFilterEvent.ViewAppeared(entryPoint))
    }
}
