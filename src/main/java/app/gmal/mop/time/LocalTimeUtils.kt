package app.gmal.mop.time

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun LocalTime?.clampToEnd(start: LocalTime, end: LocalTime): LocalTime {
  return validTimeInRangeOrDefault(start, end, end)
}

fun LocalTime?.clampToStart(start: LocalTime, end: LocalTime): LocalTime {
  return validTimeInRangeOrDefault(start, end, start)
}

fun LocalTime.getCurrentTimeOrScheduled(
  isDelivery: Boolean,
  scheduledTime: LocalTime?
): LocalTime {
  // A scheduled time replaces this only for delivery.
  return if (isDelivery && scheduledTime != null) {
    scheduledTime
  } else {
    this
  }
}

@Deprecated(message = "Not in use anymore")
fun LocalTime.Companion.getEarliest(vararg times: LocalTime): LocalTime? {
  return times.minOrNull()
}

@Deprecated(message = "Not in use anymore")
fun LocalTime.Companion.getLatest(vararg times: LocalTime): LocalTime? {
  return times.maxOrNull()
}

val LocalTime.Companion.MAX: LocalTime
  get() = LocalTime(hour = 23, minute = 59, second = 59, nanosecond = 999_999_999)

val LocalTime.Companion.MIN: LocalTime
  get() = LocalTime(hour = 0, minute = 0, second = 0, nanosecond = 0)

/**
 * Inclusive: equal times count as after.
 */
fun LocalTime.isAfter(other: LocalTime): Boolean = compareTo(other) >= 0

fun LocalTime.isBefore(other: LocalTime): Boolean = compareTo(other) < 0

/**
 * Returns whether this time lies after (or at) [closing], unless both [closing] and this time
 * are at or after [currentTime].
 */
fun LocalTime.isClosingFollowingDay(closing: LocalTime, currentTime: LocalTime): Boolean {
  // Closing and this both at or after now are taken as the same day. E.g. now 10:00, closing
  // 22:00, this 23:00 gives false.
  if (closing.isAfter(currentTime) && this.isAfter(currentTime)) return false

  if (this.isAfter(closing)) return true
  return false
}

/**
 * Checks whether [other] lies within [minute] before or after this time.
 */
fun LocalTime.isMinuteCloseBy(other: LocalTime, minute: Duration): Boolean {
  if (this == other) return true

  return other.isWithin(
    start = this.minus(minute),
    end = this.plus(minute)
  )
}

/**
 * A LocalTime is considered to be within another LocalTime inclusively.
 *
 * @param start The start of the range. The range may wrap past midnight.
 * @param end The end of the range.
 * @return true if the LocalTime is within the range, inclusive, false otherwise.
 */
fun LocalTime.isWithin(start: LocalTime, end: LocalTime): Boolean {
  fun LocalTime.normalize(shift: Int): Int {
    val secondOfDay = this.toSecondOfDay()
    return (secondOfDay + shift).mod(60 * 60 * 24)
  }

  // Shifts everything so start lands on 0, modulo one day, so a range past midnight becomes a
  // plain range. E.g. 22:00..02:00 gives shift 7200, so end is 14400 and 23:00 is 3600, which is
  // inside. Whole seconds only.
  var length = 60 * 60 * 24
  val shift = length - start.toSecondOfDay()
  val startNormalized = 0
  val endNormalized = end.normalize(shift)
  val candidateNormalized = this.normalize(shift)

  return candidateNormalized in startNormalized..endNormalized
}

/**
 * Checks whether this time falls within the range from [hours] before [time] up to [time], inclusive.
 *
 * If [time] is null, `false` is always returned.
 */
fun LocalTime.isWithinTime(time: LocalTime?, hours: Duration): Boolean {
  return time?.let { this.isWithin(start = it.minus(hours), end = it) } ?: false
}

// Wraps to the previous day when the result would be negative.
operator fun LocalTime.minus(duration: Duration) =
  (toNanosecondOfDay().toDuration(DurationUnit.NANOSECONDS) - duration.absoluteValue).let {
    // The duration's sign is ignored, so this always subtracts. E.g. 00:30 minus 1h becomes -30m,
    // then one day is added to give 23:30.
    if (it.isNegative()) it.inWholeNanoseconds + 86400_000_000_000L else it.inWholeNanoseconds
  }.let { LocalTime.fromNanosecondOfDay(it) }

fun LocalTime.Companion.now(extendedClock: ExtendedClock): LocalTime {
  return extendedClock.now().toLocalDateTime(extendedClock.timeZone).time
}

/**
 * The remainder wraps forward past midnight, e.g. 23:30 plus 1h gives 00:30.
 */
operator fun LocalTime.plus(duration: Duration) =
  ((toNanosecondOfDay().toDuration(DurationUnit.NANOSECONDS) + duration).inWholeNanoseconds % 86400_000_000_000L)
    .let { LocalTime.fromNanosecondOfDay(it) }

fun LocalTime.shortFormat(twentyFourHoursClock: Boolean): String {
  return if (twentyFourHoursClock) {
    TimeFormat.SHORT_24H_FORMAT.format(this)
  } else {
    TimeFormat.SHORT_12H_FORMAT.format(this)
  }
}

fun String?.toLocalTimeOrDefault(default: LocalTime, timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalTime {
  // Only null falls back to default; a string that Instant.parse rejects makes it throw.
  return this?.let { Instant.parse(it).toLocalDateTime(timeZone).time } ?: default
}

/**
 * Null or out-of-range values both give default; the range may wrap past midnight.
 */
fun LocalTime?.validTimeInRangeOrDefault(start: LocalTime, end: LocalTime, default: LocalTime): LocalTime {
  return if (this != null && this.isWithin(start, end)) {
    this
  } else {
    default
  }
}
