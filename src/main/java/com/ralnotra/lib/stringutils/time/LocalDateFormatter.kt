/*
 * Declares date-to-text formatting, in a default style or with a caller-given pattern.
 */
package com.ralnotra.lib.stringutils.time

import kotlinx.datetime.LocalDate

interface LocalDateFormatter {
    fun defaultFormat(localDate: LocalDate): String
    fun format(localDate: LocalDate, pattern: String): String
}
