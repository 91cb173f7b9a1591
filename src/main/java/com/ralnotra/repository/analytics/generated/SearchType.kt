package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents the possible values for the search type used by a user.
 * @param key The string representation of the enum entry.
 */
enum class SearchType(val key: String) {
    /**
     * The key is snake_case and differs from the entry name.
     */
    RestaurantList("restaurant_list")
}
