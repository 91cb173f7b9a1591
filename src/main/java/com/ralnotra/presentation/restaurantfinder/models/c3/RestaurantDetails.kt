/*
 * Holds the data for one restaurant's details. Name, id, coordinates, status name, status and
 * favorite state are required, while distance, facilities, opening hours, contact, remarks,
 * display time, city and street address may be null.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

import com.ralnotra.core.restaurant.models.RestaurantCoordinates

data class RestaurantDetails(
    val restaurantName: String,
    val restaurantId: String,
    val restaurantCoordinates: RestaurantCoordinates,
    val distance: String?,
    val facilities: List<String>?,
    val categoryOpeningHours: List<OpeningHoursCategory>?,
    val contactInfo: ContactInfo?,
    val remarksInfo: String?,
    val displayTime: String?,
    val city: String?,
    val restaurantStreetAddress: String?,
    val statusName: String,
    val status: Status,
    val isFavorite: Favorite
    ) {

    /**
     * Each category pairs a title with exactly one OpeningHours. Its accessibility range defaults
     * to null when omitted.
     */
    data class OpeningHoursCategory(val title: String, val openingHours: OpeningHours) {
        data class OpeningHours(
            val week: String,
            val status: Status,
            val openingHoursRange: String,
            val openingHoursAccessibilityRange: String? = null
        )
    }

    /**
     * Keeps the favorite flag together with its accessibility text.
     */
    data class Favorite(val isFavorite: Boolean, val accessibilityText: String)
}
