package app.gmal.mop.time

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import kotlin.time.Duration
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * ISO numbering ends with Sunday, so this is 7.
 */
fun maxWeekDayNumber(): Int = DayOfWeek.SUNDAY.isoDayNumber

/**
 * Resolves the duration by taking the deduction of [duration]'s days from [this].
 *
 */
fun LocalDate.minus(duration: Duration) = minus(duration.inWholeDays, DateTimeUnit.DAY)

/**
 * Today's date in the clock's own time zone, not the system zone.
 */
fun LocalDate.Companion.now(extendedClock: ExtendedClock): LocalDate =
    extendedClock.now()
        .toLocalDateTime(extendedClock.timeZone)
        .date

/**
 * Resolves the sum by adding [duration]'s days and [this].
 *
 */
fun LocalDate.plus(duration: Duration) = plus(duration.inWholeDays, DateTimeUnit.DAY)
