@file:JvmName("RestaurantCatalogRepositoryKt")

package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.isWithin

import com.ClockTime

fun isWithinTime(now: ClockTime, minusMinutes: ClockTime?, minusMinutesLong: Long): Boolean {
    return when (minusMinutes) {
        null -> false
        else -> {
            // Move the end time back by the given number of hours, wrapping around midnight
            val hourOffset = Math.toIntExact(-(minusMinutesLong % 24) % 24)

            isWithin(
                now = now,
                opensAt = if (hourOffset == 0) minusMinutes else minusMinutes.copy((hourOffset + minusMinutes.hour + 24) % 24),
                closesAt = minusMinutes
            )
        }
    }
}

/**
 * Minutes; DRIVE_THRU_WARNING_THRESHOLD is hours.
 */
val CLOSING_SOON_THRESHOLD = 30L

fun computeOpeningStatus(
    opensAt: ClockTime,
    closesAt: ClockTime,
    now: ClockTime
): OpeningStatus {
    // Must precede the OPEN check: this window usually lies inside opening hours, so OPEN would
    // otherwise always win.
    return when {
        isWithin(
            now = now,
            opensAt = closesAt.minusMinutes(CLOSING_SOON_THRESHOLD),
            closesAt = closesAt
        ) -> {
            /*
             * We are about to close, show a "closing soon" status...
             */
            OpeningStatus.CLOSING_SOON
        }
        isWithin(now = now, opensAt = opensAt, closesAt = closesAt) -> {
            /*
             * We are currently open...
             */
            OpeningStatus.OPEN
        }
        else -> {
            /*
             * We are currently closed
             */
            OpeningStatus.CLOSED
        }
    }
}

val DRIVE_THRU_WARNING_THRESHOLD = 2L
val TWENTY_FOUR_HOUR_THRESHOLD = 5L
