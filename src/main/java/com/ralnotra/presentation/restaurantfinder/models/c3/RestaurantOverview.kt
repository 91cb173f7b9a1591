/*
 * Holds a shorter summary of one restaurant. Name, id, status name and status are required, while
 * distance, the three labels and display time may be null.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class RestaurantOverview(
    val restaurantName: String,
    val restaurantId: String,
    val distance: String?,
    val mainLabel: String?,
    val headerLabel: String?,
    val subLabel: String?,
    val statusName: String,
    val status: Status,
    val displayTime: String?
)
