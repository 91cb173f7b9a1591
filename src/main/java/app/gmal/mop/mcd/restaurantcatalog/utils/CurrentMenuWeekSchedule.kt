package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.time.maxWeekDayNumber
import app.gmal.mop.time.now
import app.gmal.mop.time.plus
import app.gmal.mop.time.toKotlinX
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.isoDayNumber

/**
 * Calculates the date of a day of week within the current menu week, counted from today's date.
 * The day of week before today maps to yesterday.
 */
class CurrentMenuWeekSchedule(
    private val clock: ExtendedClock,
) {

    fun date(dayOfWeek: DayOfWeek): LocalDate {
        val today = LocalDate.now(clock)
        val dayOfWeekKx = dayOfWeek.toKotlinX()

        // dayDiff ranges from -6 to 6. A value of -1 maps to yesterday and 0 maps to today.
        val dayDiff = dayOfWeekKx.isoDayNumber - today.dayOfWeek.isoDayNumber
        val daysToAdd = when {
            // Only a Monday today with Sunday requested gives 6; that Sunday is treated as
            // yesterday.
            dayDiff == 6 -> (-1).toDuration(DurationUnit.DAYS) // Special case for Sunday
            // Earlier weekdays wrap forward into the coming week instead of going back.
            dayDiff < -1 -> (maxWeekDayNumber() + dayDiff).toDuration(DurationUnit.DAYS)
            else -> dayDiff.toDuration(DurationUnit.DAYS)
        }
        return today.plus(daysToAdd)
    }
}
