/*
 * Formats kotlinx LocalTime values on Android, either in the device's time style through a Context
 * or with a java.time pattern.
 */
package com.ralnotra.lib.stringutils.time

import android.content.Context
import android.text.format.DateFormat

import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime

class LocalTimeFormatterImpl(
    private val context: Context,
) : LocalTimeFormatter {
    override fun defaultFormat(localTime: LocalTime): String {
        // The Calendar starts at the current moment and only hour, minute and second are replaced.
        // The leftover date and milliseconds do not show in a time format.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, localTime.hour)
            set(Calendar.MINUTE, localTime.minute)
            set(Calendar.SECOND, localTime.second)
        }
        // This format follows the device's 12-hour or 24-hour setting.
        val format = DateFormat.getTimeFormat(context)
        return format.format(calendar.time)
    }

    override fun format(localTime: LocalTime, pattern: String): String {
        // ofPattern throws on an invalid pattern, and formatting throws on a date field such as
        // yyyy. Neither error is caught here.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return formatter.format(localTime.toJavaLocalTime())
    }
}
