/*
 * Splits the time between two instants into whole days, hours of the day, minutes of the hour and
 * seconds of the minute, and returns one of these parts. It also pads numbers to two digits for
 * display.
 */
package com.ralnotra.compose.ui.utils

import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

// Extension function to prepend "0" if value was single digit, e.g., 1 -> 01
fun Long.appendZeroIfNeeded(): String {
    return this.toString().padStart(2, '0')
}

fun getTime(start: Instant, end: Instant, timeUnit: TimeUnit): Long {
    val duration = end.minus(start)

    val days = duration.inWholeDays

    val remainingDuration = duration - days.toDuration(DurationUnit.DAYS)

    val hours = remainingDuration.inWholeHours


    val minutes = (remainingDuration - hours.toDuration(DurationUnit.HOURS)).inWholeMinutes

    val integralSeconds = (remainingDuration - hours.toDuration(DurationUnit.HOURS) -
            minutes.toDuration(DurationUnit.MINUTES)).inWholeSeconds

    // Example: 1 d 2 h 3 min 4.7 s gives 1, 2, 3 or 4. When end is before start, every part is
    // zero or negative, so each is clamped to 0.
    return when (timeUnit) {
        TimeUnit.DAYS -> maxOf(days, 0)
        TimeUnit.HOURS -> maxOf(hours, 0)
        TimeUnit.MINUTES -> maxOf(minutes, 0)
        TimeUnit.SECONDS -> maxOf(integralSeconds, 0)
    }
}
