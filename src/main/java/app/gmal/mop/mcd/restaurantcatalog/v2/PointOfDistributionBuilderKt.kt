/*
 * Converts a from/to time pair into display-ready opening hours and maps store areas to pod types.
 * Both the base pod builder and the overrides builder rely on these helpers.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.order.v2.api.StoreArea
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.computeOpeningStatus
import app.gmal.mop.time.Clock
import app.gmal.mop.time.LocalTime
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.shortFormat

/**
 * Formats both times in 12- or 24-hour style and computes next-day closing and open status against
 * the clock's current local time. That time is read separately for each of the two checks.
 */
internal fun buildPointOfDistributionOpeningHours(
    from: LocalTime,
    to: LocalTime,
    use24HoursClock: Boolean,
    clock: Clock
): PointOfDistribution.OpeningHours {
    return PointOfDistribution.OpeningHours(
        from.shortFormat(use24HoursClock),
        to.shortFormat(use24HoursClock),
        from.isClosingFollowingDay(to, clock.now(LocalTime)),
        from.computeOpeningStatus(
            to,
            clock.now(LocalTime)
        ),
        from,
        to
    )
}

/**
 * Areas not listed here map to null, which makes the pod builder skip them.
 */
internal fun StoreArea.toPodType(): PodType? = when (this) {
    StoreArea.LOBBY -> PodType.COUNTER
    StoreArea.DRIVETHRU -> PodType.DRIVE_THRU
    StoreArea.CURBSIDE -> PodType.CURBSIDE
    StoreArea.DELIVERY -> PodType.DELIVERY
    StoreArea.TABLESERVICE -> PodType.TABLE_SERVICE
    else -> null
}
