/*
 * Decides whether a created order is still ongoing by comparing the current time with its creation
 * time plus a window that depends on the pod.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.time.isBefore
import com.e53
import com.s53

class OngoingOrderValidatorV1(
    val attendedOrderValidTimeMinutes: Int,
    val unAttendedOrderValidTimeMinutes: Int
) {
    fun isOngoing(order: CreatedOrderData, now: s53 = e53.g0(s53.c)): Boolean {
        val pod = order.response.orderView?.productionResponse?.pod
        // A null pod or any pod other than drive-thru gets the unattended window.
        val validTime = if (pod == PodType.DRIVE_THRU.typeName) {
            attendedOrderValidTimeMinutes
        } else {
            unAttendedOrderValidTimeMinutes
        }
        // creation time shifted by the valid time in minutes
        val validUntil = order.createdAt.b(validTime)
        return now.isBefore(validUntil)
    }
}
