/*
 * Restaurant filter in domain form, built from a response item.
 */
package com.ralnotra.repository.restaurant.models

data class KmpRestaurantFilter(val id: String, val name: String, val enabled: Boolean) {

    companion object {
        /**
         * Filters built from a response always start disabled.
         */
        internal fun from(restaurantFilter: RestaurantFilterResponseItem) =
            KmpRestaurantFilter(
                id = restaurantFilter.id,
                name = restaurantFilter.name,
                enabled = false,
            )
    }
}
