package com.ralnotra.presentation.deals.utils

import kotlinx.datetime.DayOfWeek

/**
 * Formats [DayOfWeek]s into a [String] representing a list of those weekdays split by commas.
 */
interface DaysOfWeekStringFormatter {
    /**
     * Converts a [List] of [DayOfWeek] into a [String] meant for display.
     */
    fun weekDaysToString(days: List<DayOfWeek>): String

    /**
     * Converts a [List] of [DayOfWeek] into a [String] meant for narration.
     */
    fun weekDaysToAccessibilityString(days: List<DayOfWeek>): String
}
