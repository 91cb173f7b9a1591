/*
 * Holds a display name and a URL for one navigation choice, compared by value.
 */
package com.ralnotra.presentation.restaurantfinder.models

data class RestaurantNavigationOption(
    val name: String,
    val url: String
)
