package com.ralnotra.core.utils

import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.datetime.LocalTime

/**
 * Returns true if this instant is not before [start] and is before [end]
 */
public fun Instant.isWithin(start: Instant, end: Instant): Boolean = start <= this && this < end

/**
 *  Checks whether this time lies in the interval from [start] (inclusive) to [end] (exclusive).
 *  If [end] is before [start], the interval wraps past midnight. E.g. 22-4 will be treated as 22-28.
 */
public fun LocalTime.isWithin(start: LocalTime, end: LocalTime): Boolean {
    // Holds seconds in a day (86400), the unit toSecondOfDay returns, so every remainder below
    // stays in [0, 86400).
    val MILLISECONDS_PER_DAY = 24.toDuration(DurationUnit.HOURS).inWholeSeconds
    // here we shift all times by the same amount. It's ok for some of them to cross midnight
    // next, our endTime is always >= than startTime, and both numbers are in the interval [0, MILLISECONDS_PER_DAY[
    val shiftValue = MILLISECONDS_PER_DAY - start.toSecondOfDay()
    // E.g. 22:00-04:00: shift is 7200 and end becomes 21600; 23:00 becomes 3600, which is inside.
    val shiftedEnd = (end.toSecondOfDay() + shiftValue) % MILLISECONDS_PER_DAY
    val shiftedAt = (this.toSecondOfDay() + shiftValue) % MILLISECONDS_PER_DAY

    // Equal start and end give shiftedEnd 0, so no time matches.
    return 0 <= shiftedAt && shiftedAt < shiftedEnd
}

public val LocalTime.Companion.MAX: LocalTime
    get() = LocalTime(hour = 23, minute = 59, second = 59, nanosecond = 999999999)

public val LocalTime.Companion.MIN: LocalTime
    get() = LocalTime(hour = 0, minute = 0, second = 0, nanosecond = 0)
