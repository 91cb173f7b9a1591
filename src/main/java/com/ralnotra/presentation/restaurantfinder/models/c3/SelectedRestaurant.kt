/*
 * Identifies a chosen restaurant by a required id; every other field is optional and defaults to
 * null.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class SelectedRestaurant(
    val id: String,
    val name: String? = null,
    val address: String? = null,
    val coordinates: Coordinates? = null,
    val channelName: String? = null
) {

    data class Coordinates(
        val latitude: Double,
        val longitude: Double
    )
}
