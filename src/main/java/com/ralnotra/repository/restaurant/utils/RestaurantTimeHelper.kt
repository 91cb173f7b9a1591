/*
 * Contract for deriving a restaurant's open state and for expanding its weekly opening-hours
 * categories into absolute instant ranges, which the state calculation relies on.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantOpeningHoursTimeRange
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

interface RestaurantTimeHelper {
    fun calculateOpenState(restaurant: Restaurant): RestaurantWithOpenState.OpenState?
    fun convertOpeningHoursCategoriesToInstantTimeRanges(
        openingHoursCategories: List<Restaurant.OpeningHoursCategory>
    ): List<RestaurantOpeningHoursTimeRange>
}
