/*
 * Copies a KmpRestaurantFilter field by field into a RestaurantFilter, and adds a String helper
 * that strips a fixed prefix.
 */
package com.ralnotra.presentation.restaurantfinder.models

import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter

data class RestaurantFilter(
	val id: String,
	val name: String,
	val enabled: Boolean,
) {

	companion object {
	
		fun from(restaurantFilter: KmpRestaurantFilter) = RestaurantFilter(
			id = restaurantFilter.id,
			name = restaurantFilter.name,
			enabled = restaurantFilter.enabled,
		)
	}
}

/**
 * A string without the prefix comes back unchanged.
 */
fun String.removeRestaurantFacilityPrefix() = this.removePrefix("restaurant.facility.")
