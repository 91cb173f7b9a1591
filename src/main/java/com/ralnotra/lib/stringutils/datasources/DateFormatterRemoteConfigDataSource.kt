package com.ralnotra.lib.stringutils.datasources

/**
 * Both patterns are nullable, so consumers must handle a missing value and pick their own fallback
 * pattern.
 */
interface DateFormatterRemoteConfigDataSource {

    /**
     * Provides the date format pattern used specific to the locale of the member.
     * For more information on the possible pattern values please check the following documentation:
     * https://developer.android.com/reference/java/text/SimpleDateFormat#date-and-time-patterns
     */
    val localDatePattern: String?

    /**
     * Provides the date format pattern used for MonthYear format. This
     * pattern should only contain the month and year values with no day
     * For more information on the possible pattern values please check the following documentation:
     * https://developer.android.com/reference/java/text/SimpleDateFormat#date-and-time-patterns
     */
    val localMonthYearPattern: String?
}
