/*
 * Maps days of the week one to one, by name, between kotlinx-datetime's DayOfWeek and the
 * internal-model DayOfWeek, in both directions. Neither when expression has an else branch, so a
 * new day value on either side needs its own branch here.
 */
package app.gmal.mop.time

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek

/**
 * Converts a kotlinx-datetime day to the internal model, e.g. MONDAY becomes Monday.
 */
fun kotlinx.datetime.DayOfWeek.toApiDayOfWeek(): DayOfWeek =
    when (this) {
        kotlinx.datetime.DayOfWeek.MONDAY -> DayOfWeek.Monday
        kotlinx.datetime.DayOfWeek.TUESDAY -> DayOfWeek.Tuesday
        kotlinx.datetime.DayOfWeek.WEDNESDAY -> DayOfWeek.Wednesday
        kotlinx.datetime.DayOfWeek.THURSDAY -> DayOfWeek.Thursday
        kotlinx.datetime.DayOfWeek.FRIDAY -> DayOfWeek.Friday
        kotlinx.datetime.DayOfWeek.SATURDAY -> DayOfWeek.Saturday
        kotlinx.datetime.DayOfWeek.SUNDAY -> DayOfWeek.Sunday
    }

/**
 * Inverse of toApiDayOfWeek, so a round trip returns the original day.
 */
fun DayOfWeek.toKotlinX(): kotlinx.datetime.DayOfWeek =
    when (this) {
        DayOfWeek.Monday -> kotlinx.datetime.DayOfWeek.MONDAY
        DayOfWeek.Tuesday -> kotlinx.datetime.DayOfWeek.TUESDAY
        DayOfWeek.Wednesday -> kotlinx.datetime.DayOfWeek.WEDNESDAY
        DayOfWeek.Thursday -> kotlinx.datetime.DayOfWeek.THURSDAY
        DayOfWeek.Friday -> kotlinx.datetime.DayOfWeek.FRIDAY
        DayOfWeek.Saturday -> kotlinx.datetime.DayOfWeek.SATURDAY
        DayOfWeek.Sunday -> kotlinx.datetime.DayOfWeek.SUNDAY
    }
