/*
 * Immutable domain model of a restaurant's menu metadata: channels hold dayparts, and each
 * daypart's schedule maps a weekday to its local time ranges, while the language fields and
 * TimeZone sit at the top level for all channels.
 */
package com.ralnotra.repository.c3restaurantmenu.models

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

data class C3RestaurantMenuMeta(
    val menuVersion: Long?,
    val channels: List<Channel>,
    val language: String,
    val availableLanguages: List<String>,
    val timeZone: TimeZone
) {
    data class Channel(
        val id: String,
        val dayparts: List<Daypart>
    )

    data class Daypart(
        val id: Long,
        val localizedName: String,
        val schedule: Map<DayOfWeek, List<TimeRange>>
    )

    data class TimeRange(
        val from: LocalTime,
        val to: LocalTime
    )
}
