/*
 * Helpers for comparing, range-checking, bounding and formatting Time values, with formatting done
 * through TimeFormat patterns. Here isAfter is inclusive (>=), so min, max, isWithin and
 * isClosingFollowingDay treat equal times accordingly.
 */
package app.gmal.mop.time

import com.LongMinutes
import com.Time
import com.hours
import com.minutes
import com.seconds

fun Time.Companion.getEarliest(vararg times: Time): Time? {
    if (times.isEmpty()) return null
    // The fold is seeded with the first element, so a single time returns itself.
    return times.fold(times[0]) { left, right ->
        minOf(left, right)
    }
}

fun Time.Companion.getLatest(vararg times: Time): Time? {
    if (times.isEmpty()) return null
    return times.fold(times[0]) { left, right ->
        maxOf(left, right)
    }
}


public fun Time.isAfter(other: Time): Boolean {
    return this >= other
}

public fun Time.isBefore(other: Time): Boolean {
    return this < other
}

/**
 * True when the receiver is at or after closing and either closing or the receiver is before
 * currentTime; receiver 22:00, closing 02:00, current 23:00 gives true.
 */
fun Time.isClosingFollowingDay(closing: Time, currentTime: Time): Boolean {
    return (!closing.isAfter(currentTime) || !isAfter(currentTime)) && isAfter(closing)
}

public fun Time.isMinuteCloseBy(other: Time, minutes: LongMinutes): Boolean {
    // With zero minutes the range collapses to from == to and isWithin rejects every time, so
    // equality needs this shortcut.
    return if (this == other) true else other.isWithin(this - minutes, this + minutes)
}

public fun Time.isWithin(
    from: Time,
    to: Time
): Boolean {
    // Shift both times back by the start of the range, so the range starts at midnight
    val difference = (from.hour.hours + from.minute.minutes + from.second.seconds)

    val testingTime = Time(0, 0)

    val oneDayFromNow = to.minus(difference)
    val shiftedTime = this.minus(difference)
    // Start is inclusive through isAfter and end exclusive through isBefore, so this == from is
    // within and this == to is not.
    return shiftedTime.isAfter(testingTime) && shiftedTime.isBefore(oneDayFromNow)
}

public fun Time.min(other: Time): Time {
    // Equal times return other here but this in max.
    if (!isBefore(other)) return other
    return this
}

public fun Time.max(other: Time): Time {
    if (!isAfter(other)) return other
    return this

}

fun Time.shortFormat(is24Hour: Boolean): String {
    return if (is24Hour) TimeFormat.SHORT_24H_FORMAT.format(this) else TimeFormat.SHORT_12H_FORMAT.format(this)
}

fun clampToStart(
    time: Time?,
    start: Time,
    end: Time,
): Time = validTimeInRangeOrDefault(time, start, end, start)

fun clampToEnd(
    time: Time?,
    start: Time,
    end: Time,
): Time = validTimeInRangeOrDefault(time, start, end, end)

fun Time.defaultFormat(is24Hour: Boolean): String {
    return if (is24Hour) TimeFormat.DEFAULT_24H_FORMAT.format(this) else TimeFormat.DEFAULT_12H_FORMAT.format(this)
}

fun Time.format(format: String): String {
    return TimeFormat.invoke(format).format(this)
}

fun validTimeInRangeOrDefault(
    time: Time?,
    start: Time,
    end: Time,
    default: Time,
): Time {
    if (time == null) {
        return default
    }
    // Null or out-of-range times fall back to default, so clampToStart and clampToEnd map them to
    // start or end.
    val validTime = time.takeIf { it.isWithin(start, end) } ?: default
    return validTime
}

fun Time.format(format: TimeFormat): String {
    return format.format(this)
}
