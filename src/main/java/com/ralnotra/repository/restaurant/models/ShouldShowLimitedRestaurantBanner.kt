/*
 * Maps a string id to a banner display mode.
 */
package com.ralnotra.repository.restaurant.models

enum class ShouldShowLimitedRestaurantBanner(val id: String) {
    Never("never"),
    Once("once"),
    Always("always");

    companion object {
        private val map = entries.associateBy(ShouldShowLimitedRestaurantBanner::id)

        /**
         * Unknown ids fall back to Never, so lookup never fails or returns null.
         */
        fun get(id: String): ShouldShowLimitedRestaurantBanner = map[id] ?: Never
    }
}
