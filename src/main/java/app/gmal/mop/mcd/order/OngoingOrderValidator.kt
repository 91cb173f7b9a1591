/*
 * Decides whether a created order still counts as ongoing. It measures a time window from the
 * order's creation, and the window's length depends on whether the order was placed at the
 * drive-thru.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.PodType
import com.Clock
import com.DateTime

class OngoingOrderValidator(
    val attendedOrderValidTimeMinutes: Int,
    val unAttendedOrderValidTimeMinutes: Int,
) {
    fun isOngoing(order: CreatedOrderData, now: DateTime = Clock.now(DateTime.UTC)): Boolean {
        // A missing order view or production response makes this false, so the attended window
        // applies.
        val isDriveThru = order.response.orderView?.productionResponse?.pod == PodType.DRIVE_THRU.typeName
        val validUntil = if (isDriveThru) {
            order.createdAt.plusMinutes(unAttendedOrderValidTimeMinutes)
        } else {
            order.createdAt.plusMinutes(attendedOrderValidTimeMinutes)
        }
        // The check is strict: with a 30-minute window from 12:00, 12:30 is no longer ongoing.
        return now < validUntil
    }
}
