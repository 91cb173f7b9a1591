/*
 * Formats kotlinx LocalDate values on Android, either in the device's date style through a Context
 * or with a java.time pattern.
 */
package com.ralnotra.lib.stringutils.time

import android.content.Context
import android.text.format.DateFormat

import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import kotlinx.datetime.toJavaLocalDate

class LocalDateFormatterImpl(
    private val context: Context,
) : LocalDateFormatter {
    override fun defaultFormat(localDate: LocalDate): String {
        // The Calendar starts at the current moment and only the date fields are replaced; the
        // time of day that is left over does not show in a date-only format.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, localDate.year)
            set(Calendar.MONTH, localDate.month.number - 1)
            set(Calendar.DAY_OF_MONTH, localDate.day)
        }
        val format = DateFormat.getDateFormat(context)
        return format.format(calendar.time)
    }

    override fun format(localDate: LocalDate, pattern: String): String {
        // ofPattern throws on an invalid pattern, and formatting throws on a time field such as
        // HH. Neither error is caught here.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return formatter.format(localDate.toJavaLocalDate())
    }
}
