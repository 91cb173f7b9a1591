/*
 * Picks which of the two fixed offsets applies at an instant or a local date-time, builds rules
 * from offset seconds, and converts and formats values through that choice. Both timeZoneAt
 * functions use the same three-way split.
 */
@file:JvmName("McdTimeZoneRulesKt")

package app.gmal.mop.time

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * dstStart and dstEnd are instants, while a local date time is compared against
 * dstStartLocalDateTime and dstEndLocalDateTime, which are local date times.
 */

fun McdTimeZoneRules.timeZoneAt(instant: Instant): TimeZone {
  return when {
    // When start precedes end, DST covers [dstStart, dstEnd); an instant equal to dstEnd is
    // already standard.
    dstStart < dstEnd -> when {
      instant < dstStart -> standardTimeZone
      instant < dstEnd -> dstTimeZone
      else -> standardTimeZone
    }

    else -> when {
      // Otherwise DST wraps the year end, covering times before dstEnd or from dstStart on; for
      // UTC (start in the distant future, end in the distant past) nearly every instant gets
      // standard.
      instant < dstEnd -> dstTimeZone
      instant < dstStart -> standardTimeZone
      else -> dstTimeZone
    }
  }
}

internal fun McdTimeZoneRules.timeZoneAt(dateTime: LocalDateTime): TimeZone {
  return when {
    dstStart < dstEnd -> when {
      dateTime < dstStartLocalDateTime -> standardTimeZone
      dateTime < dstEndLocalDateTime -> dstTimeZone
      else -> standardTimeZone
    }

    else -> when {
      dateTime < dstEndLocalDateTime -> dstTimeZone
      dateTime < dstStartLocalDateTime -> standardTimeZone
      else -> dstTimeZone
    }
  }
}

fun McdTimeZoneRules(
  standardOffsetTotalSeconds: Int,
  dstOffsetTotalSeconds: Int,
  dstStart: Instant,
  dstEnd: Instant
): McdTimeZoneRules {
  return McdTimeZoneRules(
    standardTimeZone = UtcOffset(seconds = standardOffsetTotalSeconds).asTimeZone(),
    dstTimeZone = UtcOffset(seconds = dstOffsetTotalSeconds).asTimeZone(),
    dstStart = dstStart,
    dstEnd = dstEnd
  )
}

fun LocalDateTimeFormatter.format(
  instant: Instant,
  timeZoneRules: McdTimeZoneRules
): String {
  return format(instant.toLocalDateTime(timeZoneRules.timeZoneAt(instant)))
}

/**
 * The offset is chosen from the local value itself, since the instant is not yet known.
 */
fun LocalDateTime.toInstant(rules: McdTimeZoneRules): Instant {
  val offset = rules.timeZoneAt(this)
  return toInstant(offset)
}

fun Instant.toLocalDateTime(rules: McdTimeZoneRules): LocalDateTime {
  return toLocalDateTime(rules.timeZoneAt(this))
}

/**
 * Only the standard offset is replaced; the DST offset and both boundary instants are kept.
 */
fun McdTimeZoneRules.withStdOffset(minutes: Int? = null, seconds: Int? = null): McdTimeZoneRules {
  val offset = UtcOffset(minutes = minutes, seconds = seconds).asTimeZone()

  return copy(standardTimeZone = offset)
}
