/*
 * Declares date formatting driven by remotely configured patterns, for complete dates and for date
 * text that is still being typed.
 */
package com.ralnotra.lib.stringutils.time

import kotlinx.datetime.LocalDate

interface LocalDateFormatterWithRC {
    fun format(localDate: LocalDate): String
    fun liveDateFormatter(date: String): String
    fun formatMonthYear(localDate: LocalDate): String
    fun liveMonthYearFormatter(date: String): String
}
