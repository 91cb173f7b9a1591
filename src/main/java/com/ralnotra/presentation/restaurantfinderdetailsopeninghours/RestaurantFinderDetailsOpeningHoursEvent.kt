/*
 * Declares the one event the opening-hours screen sends, carrying a parameter string when the view
 * appears.
 */
package com.ralnotra.presentation.restaurantfinderdetailsopeninghours

import com.telnevel.revolver.RevolverEvent

sealed class RestaurantFinderDetailsOpeningHoursEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : RestaurantFinderDetailsOpeningHoursEvent()
}
