@file:JvmName("ComputeOpeningStatusKt")

package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.repository.CLOSING_SOON_THRESHOLD
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.minus
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalTime

/**
 * Computes [OpeningStatus] from opening and closing hour.
 * restaurantClosingSoonThreshold defines the span in minutes before closing in which the restaurant is
 * considered closing soon; when null, [CLOSING_SOON_THRESHOLD] is used.
 */

fun computeOpeningStatus(opensAt: LocalTime, closesAt: LocalTime, now: LocalTime, restaurantClosingSoonThreshold: Int? = null): OpeningStatus {

        // The threshold is in minutes; e.g. 15 with closesAt 22:00 starts closing soon at 21:45.
        val closingSoonThreshold = restaurantClosingSoonThreshold?.toDuration(DurationUnit.MINUTES) ?: CLOSING_SOON_THRESHOLD
        val closesSoonAt = closesAt.minus(closingSoonThreshold)

    return when {
        // Checked before OPEN because the closing-soon span lies inside the open span and would
        // otherwise be reported as OPEN.
        now.isWithin(closesSoonAt, closesAt) -> OpeningStatus.CLOSING_SOON
        now.isWithin(opensAt, closesAt) -> OpeningStatus.OPEN
        else -> OpeningStatus.CLOSED
    }
}
