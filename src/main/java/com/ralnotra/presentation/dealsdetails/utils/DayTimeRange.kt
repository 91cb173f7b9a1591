/*
 * Models a deal's availability as weekdays only, a daily start-to-end time window only, or both
 * together, as chosen by getDayTimeRangeType.
 */
package com.ralnotra.presentation.dealsdetails.utils

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime

sealed interface DayTimeRange {
    data class DayRange(val days: List<DayOfWeek>) : DayTimeRange
    data class TimeRange(val startTime: LocalTime, val endTime: LocalTime) : DayTimeRange
    data class DayAndTimeRange(
        val days: List<DayOfWeek>,
        val startTime: LocalTime,
        val endTime: LocalTime
    ) : DayTimeRange
}
