/*
 * Wraps a Restaurant and forwards all its members by delegation, adding open state, distance and
 * opening time ranges.
 */
package com.ralnotra.repository.restaurant.models

data class RestaurantWithOpenState(
    private val restaurant: Restaurant,
    val openState: OpenState?,
    val distanceInKm: Double?,
    val openingHoursTimeRanges: List<RestaurantOpeningHoursTimeRange>,
) : Restaurant by restaurant {
    enum class OpenState {
        Open,
        Closed,
        ClosingSoon,
    }
}
