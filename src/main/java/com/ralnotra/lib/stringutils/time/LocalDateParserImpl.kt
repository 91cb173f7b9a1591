/*
 * Parses date text into kotlinx LocalDate with java.time patterns, which either the caller
 * supplies or a remote configuration source provides. A pattern that has no day field resolves to
 * the first of the month. Every failure is logged through Napier and becomes null. The
 * remote-config variants also return null when no pattern is configured, and they do not try a
 * default.
 */
package com.ralnotra.lib.stringutils.time

import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSource

import io.github.aakira.napier.Napier

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

class LocalDateParserImpl(
    private val remoteConfigDataSource: DateFormatterRemoteConfigDataSource
) : LocalDateParser {

    override fun getLocalDatePattern(): String? = remoteConfigDataSource.localDatePattern
    override fun getLocalMonthYearPattern(): String? = remoteConfigDataSource.localMonthYearPattern

    override fun parse(dateString: String, pattern: String): LocalDate? {
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            // Parsing into a TemporalAccessor instead of a LocalDate lets a pattern without a day
            // succeed. For example, "2024-05" with "yyyy-MM" gives 2024-05-01.
            val parsedDate = formatter.parse(dateString)
            val localDate = java.time.LocalDate.of(
                parsedDate.get(ChronoField.YEAR),
                parsedDate.get(ChronoField.MONTH_OF_YEAR),
                if (parsedDate.isSupported(ChronoField.DAY_OF_MONTH))
                    parsedDate.get(ChronoField.DAY_OF_MONTH)
                else FIRST_DAY_OF_MONTH
            )
            localDate.toKotlinLocalDate()
        } catch (e: DateTimeParseException) {
            Napier.e("Failed to parse the date string", e)
            null
        } catch (e: Throwable) {
            Napier.e("Unexpected error during date parsing", e)
            null
        }
    }

    override fun parseWithDateRC(dateString: String): LocalDate? {
        val pattern = remoteConfigDataSource.localDatePattern

        // When no pattern is configured, the result is null and nothing is logged.
        return pattern?.let {
            parse(dateString, it)
        }
    }

    override fun parseWithMonthYearRC(dateString: String): LocalDate? {
        val pattern = remoteConfigDataSource.localMonthYearPattern

        return pattern?.let {
            parse(dateString, it)
        }
    }

    companion object{
        const val FIRST_DAY_OF_MONTH = 1
    }
}
