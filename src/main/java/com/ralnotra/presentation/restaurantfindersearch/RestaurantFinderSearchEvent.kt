/*
 * Defines the events the search screen sends into its Revolver view model. Appearance carries a
 * params string, a filter press carries a filter id, and both restaurant presses carry a
 * restaurant id.
 */
package com.ralnotra.presentation.restaurantfindersearch

import com.telnevel.revolver.RevolverEvent

sealed class RestaurantFinderSearchEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : RestaurantFinderSearchEvent()
    data object ClosePressed : RestaurantFinderSearchEvent()
    data object FilterMenuButtonPressed: RestaurantFinderSearchEvent()
    data class FilterPressed(val id: String) : RestaurantFinderSearchEvent()
    data class ActionButtonPressed(val restaurantId: String): RestaurantFinderSearchEvent()
    data class ViewDetailsLinkPressed(val restaurantId: String): RestaurantFinderSearchEvent()
}
