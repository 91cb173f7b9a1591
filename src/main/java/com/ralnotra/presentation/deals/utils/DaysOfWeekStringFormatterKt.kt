@file:JvmName("DaysOfWeekStringFormatterKt")

package com.ralnotra.presentation.deals.utils

import kotlinx.datetime.DayOfWeek

/**
 * Returns the following day, wrapping around from the last entry to the first.
 */
fun DayOfWeek.nextDay(): DayOfWeek {
    // Relies on entries running Monday to Sunday: SUNDAY has ordinal 6, and (6 + 1) % 7 = 0 gives
    // MONDAY.
    return DayOfWeek.entries[(this.ordinal + 1) % DayOfWeek.entries.size]
}
