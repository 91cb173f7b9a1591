/*
 * Sorts OrderStatus values into named lists that callers can test an order's status against, and
 * adds two extension checks for special cases. The lists overlap, so one status can match several
 * groups. For example, INITIALIZED is in both polling and ongoingOrder, and FULFILLED is in both
 * success and ongoingOrder.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

object OrderStatusConditions {

    val success = listOf(
        OrderStatus.FULFILLED,
        OrderStatus.FULFILLING_PREPARING,
        OrderStatus.FULFILLING_READY,
        OrderStatus.FULFILLING_SERVING
    )

    /**
     * SUBMITTABLE is not in success. A caller has to check both lists to treat it as a successful
     * outcome.
     */
    val successAttended = listOf(OrderStatus.SUBMITTABLE)

    /**
     * Every status in pendingOngoingOrder is also here. This list adds INITIALIZED and SUBMITTED.
     */
    val polling = listOf(
        OrderStatus.INITIALIZED,
        OrderStatus.PULLABLE,
        OrderStatus.PULLED_SUBMITTABLE_PENDING_PAYMENT,
        OrderStatus.PULLED,
        OrderStatus.SUBMITTED_PENDING_PAYMENT,
        OrderStatus.SUBMITTED,
        OrderStatus.FULFILLING_SUBMITTABLE_PENDING_PAYMENT,
        OrderStatus.SUBMITTABLE_PENDING_PAYMENT,
    )

    /**
     * Every status in this list also appears in ongoingOrder.
     */
    val fail = listOf(
        OrderStatus.FULFILLED_PENDING_PAYMENT_REVERSAL,
        OrderStatus.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL,
        OrderStatus.CANCELLED_PENDING_PAYMENT_REVERSAL,
        OrderStatus.CANCELLED,
        OrderStatus.FAILED_TO_FULFILL,
    )

    val ongoingOrder = listOf(
        OrderStatus.INITIALIZED,
        OrderStatus.SUBMITTABLE,
        OrderStatus.FULFILLING_SUBMITTABLE,
        OrderStatus.FULFILLING_WAITING,
        OrderStatus.FULFILLING_SUBMITTING,
        OrderStatus.FULFILLING_PREPARING,
        OrderStatus.FULFILLING_READY,
        OrderStatus.FULFILLING_SERVING,
        OrderStatus.FULFILLED,
        OrderStatus.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL,
        OrderStatus.FAILED_TO_FULFILL,
        OrderStatus.CANCELLED_PENDING_PAYMENT_REVERSAL,
        OrderStatus.CANCELLED,
        OrderStatus.FULFILLED_PENDING_PAYMENT_REVERSAL,
        OrderStatus.MONITORING_FOR_RECONCILIATION,
        OrderStatus.UNKNOWN,
    )

    val pendingOngoingOrder = listOf(
        OrderStatus.FULFILLING_SUBMITTABLE_PENDING_PAYMENT,
        OrderStatus.PULLABLE,
        OrderStatus.PULLED,
        OrderStatus.PULLED_SUBMITTABLE_PENDING_PAYMENT,
        OrderStatus.SUBMITTED_PENDING_PAYMENT,
        OrderStatus.SUBMITTABLE_PENDING_PAYMENT
    )

    /**
     * Returns true only when all three conditions hold. A null deliveryInformation gives a null
     * status, which does not equal Unknown, so the result is false.
     */
    fun CreatedOrderDataV2.cancelledDeliveryOrderWithMissingDeliveryInformation() =
        order.state == OrderStatus.CANCELLED &&
            deliveryInformation?.status == DeliveryStatusType.Unknown &&
            eatingLocation == EatingLocation.Delivery

    /**
     * A null receiver returns false. Both branches test the same payment types, so the check
     * reduces to this: the state is FULFILLING_SUBMITTABLE_PENDING_PAYMENT or
     * SUBMITTABLE_PENDING_PAYMENT, and the type is MbWay or Blik. For example, Blik with
     * SUBMITTED_PENDING_PAYMENT gives false.
     */
    fun DetailTokenPaymentMethod?.prerequisiteSpecialConditions(orderState: OrderStatus) =
        this != null && (
                (orderState == OrderStatus.FULFILLING_SUBMITTABLE_PENDING_PAYMENT && (type == PaymentMethodType.MbWay || type == PaymentMethodType.Blik)) ||
                (orderState == OrderStatus.SUBMITTABLE_PENDING_PAYMENT && (type == PaymentMethodType.MbWay || type == PaymentMethodType.Blik))
        )
}
