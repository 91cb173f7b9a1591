/*
 * Formats dates with patterns read from a remote configuration source and falls back to
 * year-month-day or year-month defaults when none is set. Complete LocalDate values go through the
 * wrapped LocalDateFormatter. The live variants instead rearrange raw typed text so that its
 * digits follow the same pattern. The pattern property is read on every call and is not cached
 * here.
 */
package com.ralnotra.lib.stringutils.time

import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSource

import kotlinx.datetime.LocalDate

class LocalDateFormatterWithRCImpl(
    private val remoteConfigDataSource: DateFormatterRemoteConfigDataSource,
    private val localDateFormatter: LocalDateFormatter
) : LocalDateFormatterWithRC {

    /**
     * LETTER_REGEX marks the pattern positions that take a digit, and NON_DIGIT_REGEX strips
     * everything else from the input.
     */
    object Consts{
        const val LETTER_REGEX = "[a-zA-Z]"
        const val NON_DIGIT_REGEX = "\\D+"
        const val DEFAULT_LOCAL_DATE_FORMAT = "yyyy-MM-dd"
        const val DEFAULT_MONTH_YEAR_FORMAT = "yyyy-MM"
    }

    override fun format(localDate: LocalDate): String {
        val pattern =
            remoteConfigDataSource.localDatePattern ?: Consts.DEFAULT_LOCAL_DATE_FORMAT
        return localDateFormatter.format(
            localDate = localDate,
            pattern = pattern
        )
    }

    override fun formatMonthYear(localDate: LocalDate): String {
        val pattern =
            remoteConfigDataSource.localMonthYearPattern ?: Consts.DEFAULT_MONTH_YEAR_FORMAT
        return localDateFormatter.format(
            localDate = localDate,
            pattern = pattern
        )
    }

    /**
     * With the default pattern, the input "20240" becomes "2024-0": four digits fill yyyy, the
     * dash is copied, and the last digit fills the first M.
     */
    override fun liveDateFormatter(date: String): String {
        val pattern =
            remoteConfigDataSource.localDatePattern ?: Consts.DEFAULT_LOCAL_DATE_FORMAT
        return date.formatDigitsWithPattern(pattern)
    }

    override fun liveMonthYearFormatter(date: String): String {
        val pattern =
            remoteConfigDataSource.localMonthYearPattern ?: Consts.DEFAULT_MONTH_YEAR_FORMAT
        return date.formatDigitsWithPattern(pattern)
    }

    companion object {
        // Fills the letter positions of the pattern with the digits of the input, keeping separators.
        private fun String.formatDigitsWithPattern(pattern: String): String {
            // Any letters, spaces and separators in the input are discarded, so "2024/05" and
            // "202405" give the same result.
            val digitsOnly = this.replace(Consts.NON_DIGIT_REGEX.toRegex(), "")
            var digitIndex = 0
            var patternIndex = 0
            val formattedString = StringBuilder()

            // The loop stops when either the digits or the pattern run out, so extra digits are
            // dropped and a separator is written only if a digit is left to follow it. For
            // example, "2024" gives "2024" with no trailing dash.
            while (digitIndex < digitsOnly.length && patternIndex < pattern.length) {
                val patternChar = pattern[patternIndex]
                // Any ASCII letter takes one digit, whatever field it names. Other characters,
                // such as '-' or '/', are copied unchanged.
                if (patternChar.toString().matches(Consts.LETTER_REGEX.toRegex())) {
                    formattedString.append(digitsOnly[digitIndex])
                    digitIndex++
                } else {
                    formattedString.append(patternChar)
                }
                patternIndex++
            }

            return formattedString.toString()
        }
    }
}
