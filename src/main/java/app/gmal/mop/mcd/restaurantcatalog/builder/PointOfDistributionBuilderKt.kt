/*
 * Holds the mapping from store areas to pod types and the opening-hours construction shared by the
 * initial pod build and the override pass.
 */
@file:JvmName("PointOfDistributionBuilderKt")

package app.gmal.mop.mcd.restaurantcatalog.builder

import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.utils.computeOpeningStatus
import app.gmal.mop.time.getCurrentTimeOrScheduled
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.shortFormat

import kotlinx.datetime.LocalTime

/**
 * UNKNOWN maps to null, which makes build skip that area; with no else branch, every StoreArea
 * value needs its own case here.
 */
fun StoreArea.toPodType(): PodType? = when (this) {
    StoreArea.DRIVETHRU -> PodType.DRIVE_THRU
    StoreArea.CURBSIDE -> PodType.CURBSIDE
    StoreArea.TABLESERVICE -> PodType.TABLE_SERVICE
    StoreArea.LOBBY -> PodType.COUNTER
    StoreArea.DELIVERY -> PodType.DELIVERY
    StoreArea.LOBBY_SINGLE -> PodType.COUNTER_SINGLE
    StoreArea.TABLESERVICE_SINGLE -> PodType.TABLE_SERVICE_SINGLE
    StoreArea.TABLESERVICE_FAMILY -> PodType.TABLE_SERVICE_FAMILY
    StoreArea.LOBBY_FAMILY -> PodType.COUNTER_FAMILY
    StoreArea.UNKNOWN -> null
}

/**
 * Formats both ends for display and judges the status and the following-day flag against
 * scheduleTime or the current time, as getCurrentTimeOrScheduled chooses. The raw times are kept
 * unformatted so the override pass can clamp against them.
 */
fun buildPointOfDistributionOpeningHours(
    from: LocalTime,
    to: LocalTime,
    twentyFourHoursClock: Boolean,
    now: LocalTime,
    scheduleTime: LocalTime?,
    isDelivery: Boolean
) = PointOfDistribution.OpeningHours(
    opensAt = from.shortFormat(twentyFourHoursClock),
    closesAt = to.shortFormat(twentyFourHoursClock),
    closesFollowingDay = from.isClosingFollowingDay(
        to,
        now.getCurrentTimeOrScheduled(isDelivery, scheduleTime)
    ),
    status = computeOpeningStatus(
        from,
        to,
        now.getCurrentTimeOrScheduled(isDelivery, scheduleTime)
    ),
    rawStartTime = from,
    rawEndTime = to
)
