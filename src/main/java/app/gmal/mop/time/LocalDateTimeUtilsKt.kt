/*
 * Helpers that compare, shift and parse kotlinx LocalDateTime values. Time-based shifts convert to
 * an Instant in a time zone, by default the system zone, and back again. They therefore add
 * elapsed time rather than wall-clock time.
 */
package app.gmal.mop.time

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun LocalDateTime.isBefore(localDateTime: LocalDateTime): Boolean = this < localDateTime

/**
 * Both ends are inclusive, so a value equal to start or end counts as within.
 */
fun LocalDateTime.isWithin(start: LocalDateTime, end: LocalDateTime): Boolean = this >= start && this <= end

/**
 * Across a daylight-saving change, subtracting 1 hour can move the wall-clock reading by 0 or 2
 * hours.
 */
fun LocalDateTime.minus(
    value: Int,
    unit: DateTimeUnit.TimeBased,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): LocalDateTime = this.toInstant(timeZone).minus(value, unit).toLocalDateTime(timeZone)

fun LocalDateTime.Companion.now(extendedClock: ExtendedClock): LocalDateTime =
    extendedClock.now().toLocalDateTime(extendedClock.timeZone)

fun LocalDateTime.plus(
    value: Int,
    unit: DateTimeUnit.TimeBased,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): LocalDateTime = this.toInstant(timeZone).plus(value, unit).toLocalDateTime(timeZone)

/**
 * Always uses the system default zone, with no way to pass another.
 */
fun LocalDateTime.plus(value: Duration): LocalDateTime =
    this.toInstant(TimeZone.currentSystemDefault())
        .plus(value)
        .toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Expects an ISO-8601 instant with an offset or Z. A local date-time without one fails to parse.
 */
fun String.toLocalDateTime(timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDateTime =
    Instant.parse(this).toLocalDateTime(timeZone)
