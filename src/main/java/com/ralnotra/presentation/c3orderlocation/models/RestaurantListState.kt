/*
 * Models the restaurant list as either empty, with title and description text, or populated with
 * restaurant overviews.
 */
package com.ralnotra.presentation.c3orderlocation.models

import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview

sealed class RestaurantListState {
    data class EmptyRestaurantList(
        val emptyListTitle: String,
        val emptyListDescription: String
    ) : RestaurantListState()

    data class PopulatedRestaurantList(
        val restaurants: List<RestaurantOverview>
    ) : RestaurantListState()
}
