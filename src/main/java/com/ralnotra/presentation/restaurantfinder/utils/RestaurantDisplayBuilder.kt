/*
 * Contract for turning repository restaurant models into list row overviews, a detail model and a
 * per-weekday opening hour list. showAddressLineTwo defaults to false, which in the implementation
 * puts the street in the header and the name below it.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import com.ralnotra.repository.restaurant.models.C3RestaurantModel

interface RestaurantDisplayBuilder {
    fun generateDisplayableRestaurantOverviews(
        c3RestaurantModel: List<C3RestaurantModel>,
        showAddressLineTwo: Boolean = false
    ): List<RestaurantOverview>

    fun generateDisplayableRestaurantDetails(c3RestaurantModel: C3RestaurantModel): RestaurantDetails

    fun generateOpeningHourDisplay(
        restaurantCategoryModel: C3RestaurantModel.RestaurantCategoryModel
    ): List<WeekdayOpeningHour>
}
