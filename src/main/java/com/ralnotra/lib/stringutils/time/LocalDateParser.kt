/*
 * Declares parsing of date text into LocalDate with an explicit or remotely configured pattern,
 * and exposes the configured patterns. Null means no result.
 */
package com.ralnotra.lib.stringutils.time

import kotlinx.datetime.LocalDate

interface LocalDateParser {
    fun parse(dateString: String, pattern: String): LocalDate?
    fun parseWithDateRC(dateString: String): LocalDate?
    fun parseWithMonthYearRC(dateString: String): LocalDate?
    fun getLocalDatePattern(): String?
    fun getLocalMonthYearPattern(): String?
}
