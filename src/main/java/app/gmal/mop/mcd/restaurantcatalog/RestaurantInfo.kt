/*
 * Holds a restaurant's opening hours and status, with times kept both as strings and as internal
 * LocalTime values.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.datetime.LocalTime

data class RestaurantInfo(
    val startTime: String,
    val endTime: String,
    val endFollowingDay: Boolean,
    val status: OpeningStatus,
    val is24HourOpen: Boolean,
    internal val rawStartTime: LocalTime,
    internal val rawEndTime: LocalTime,
)
