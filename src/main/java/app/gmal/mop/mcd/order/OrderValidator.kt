/*
 * Classifies a created order as awaiting payment, ongoing, recent or displayable as the latest
 * order, from its pod type, state, delivery status and a time window. calculateExpiry turns the
 * configured minute counts into a deadline, a pending payment vetoes the time checks, and
 * isRecentOrder builds on isOngoing. Only constructor settings are held, and each time check takes
 * now, which defaults to the system clock.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.DeliveryStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderStatusConditions
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.internalmodels.api.StoreAreas
import app.gmal.mop.mcd.restaurantcatalog.PodType
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

class OrderValidator(
    val attendedOrderValidTimeMinutes: Int,
    val unAttendedOrderValidTimeMinutes: Int,
    val disableRecentOrders: Boolean,
    val disablePendingPayment: Boolean
) {
    /**
     * A delivery expires at its parsed expected fulfillment time if one is set, and a malformed
     * string makes Instant.parse throw. Otherwise it expires at creation plus the attended window,
     * so an order created at 12:00 with 30 attended minutes expires at 12:30.
     */
    fun calculateExpiry(v: CreatedOrderDataV2): Instant? {
        return when (v.podType) {
            PodType.DELIVERY -> v.order.expectedFulfillmentRequestTime?.let { Instant.parse(it) }
                ?: v.createdAt + attendedOrderValidTimeMinutes.toDuration(DurationUnit.MINUTES)

            // A successful drive-thru order gets no expiry, so isOngoing and
            // shouldDisplayLatestOrder both return false for it.
            PodType.DRIVE_THRU -> if (OrderStatusConditions.success.contains(v.order.state)) null
            else v.createdAt + attendedOrderValidTimeMinutes.toDuration(DurationUnit.MINUTES)

            else -> v.createdAt + unAttendedOrderValidTimeMinutes.toDuration(DurationUnit.MINUTES)
        }
    }

    fun isAwaitingPayment(v: CreatedOrderDataV2): Boolean {
        // Pullable deliveries and ongoing orders are never held back by a pending payment
        val pullableWithoutPaymentConfirmation =
            v.order.state == OrderStatus.PULLABLE && v.podType == PodType.DELIVERY
        if (pullableWithoutPaymentConfirmation) {
            return false
        }

        if (OrderStatusConditions.ongoingOrder.contains(v.order.state)) {
            return false
        }

        // This is the only path that returns true, so when disablePendingPayment is false no order
        // counts as awaiting payment.
        return disablePendingPayment && OrderStatusConditions.pendingOngoingOrder.contains(v.order.state)
    }

    fun isOngoing(
        order: CreatedOrderDataV2,
        now: Instant = Clock.System.now()
    ): Boolean {
        if (isAwaitingPayment(order))
            return false

        // A delivery that has no delivery status yet is never ongoing, whatever its expiry.
        if (order.podType == PodType.DELIVERY && order.order.delivery?.deliveryStatus == null)
            return false

        val expiry = calculateExpiry(order) ?: return false

        return when (order.podType) {
            // A delivery stays ongoing past its expiry while its delivery status is in the ongoing
            // set, and other pods need an unexpired window and a state that has not failed.
            PodType.DELIVERY -> DeliveryStatusConditions.ongoingOrder.contains(order.order.delivery?.deliveryStatus) || now < expiry
            else -> now < expiry && !OrderStatusConditions.fail.contains(order.order.state)
        }
    }

    fun isRecentOrder(
        order: CreatedOrderDataV2,
        now: Instant = Clock.System.now()
    ): Boolean {
        if (disableRecentOrders) {
            return false
        }

        if (!OrderStatusConditions.success.contains(order.order.state)) {
            return false
        }

        val ongoing = isOngoing(order, now)

        // This branches on the fulfillment store area, not the pod type, and any area not listed
        // here is never recent.
        return when (order.order.fulfillmentArea.storeArea) {
            in StoreAreas.unattended -> !ongoing
            StoreArea.DELIVERY -> {
                val completed = DeliveryStatusConditions.completedOrder.contains(order.order.delivery?.deliveryStatus)
                completed && !ongoing
            }

            StoreArea.DRIVETHRU -> OrderStatusConditions.success.contains(order.order.state) || !ongoing
            else -> false
        }
    }

    /**
     * It follows the same rules as isOngoing but skips the missing-delivery-status check, so a
     * delivery without a status can still show before its expiry.
     */
    fun shouldDisplayLatestOrder(
        order: CreatedOrderDataV2,
        now: Instant = Clock.System.now()
    ): Boolean {
        if (isAwaitingPayment(order)) {
            return false
        }

        val expiry = calculateExpiry(order) ?: return false

        return when (order.podType) {
            PodType.DELIVERY -> DeliveryStatusConditions.ongoingOrder.contains(order.order.delivery?.deliveryStatus) || now < expiry
            else -> now < expiry && !OrderStatusConditions.fail.contains(order.order.state)
        }
    }
}
