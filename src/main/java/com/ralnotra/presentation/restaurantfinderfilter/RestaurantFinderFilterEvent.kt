/*
 * Lists the user actions the filter screen sends: clearing, toggling one filter, applying chosen
 * filter ids, closing, and the view appearing.
 */
package com.ralnotra.presentation.restaurantfinderfilter

import com.telnevel.revolver.RevolverEvent

sealed class RestaurantFinderFilterEvent : RevolverEvent {
    data object ClearFilterPressed : RestaurantFinderFilterEvent()
    /**
     * Carries one filter's id together with the enabled flag supplied by the sender.
     */
    data class FilterPressed(val filterId: String, val enabled: Boolean) : RestaurantFinderFilterEvent()
    data class ApplyFilterPressed(val filterIds: List<String>) : RestaurantFinderFilterEvent()
    data object ClosePressed : RestaurantFinderFilterEvent()
    data class ViewAppeared(val params: String) : RestaurantFinderFilterEvent()

}
