/*
 * Decides whether a created order still counts as ongoing: its creation time plus a validity
 * window must lie after now, and only DRIVE_THRU uses the attended window.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.restaurantcatalog.PodType
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class OngoingOrderValidatorV2(
    val attendedOrderValidTimeMinutes: Int,
    val unAttendedOrderValidTimeMinutes: Int,
) {
    fun isOngoing(
        order: OrderV2.CreatedOrderData,
        now: Instant = Clock.System.now(),
    ): Boolean {
        val orderValidTimeMinutes = when (order.podType) {
            PodType.DRIVE_THRU -> attendedOrderValidTimeMinutes
            else -> unAttendedOrderValidTimeMinutes
        }
        // The comparison is strict: with a 10-minute window, an order created at 12:00 is no
        // longer ongoing at exactly 12:10.
        val orderExpiringDate = order.createdAt + orderValidTimeMinutes.minutes
        return now < orderExpiringDate
    }
}
