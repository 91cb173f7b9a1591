/*
 * Lists the order states, from initialization through pulling, submission and fulfilment to
 * cancellation or failure, plus UNKNOWN.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

/**
 * OrderStatusSerializer decides how each state is read and written, in place of the default
 * encoding by enum name.
 */
@Serializable(OrderStatusSerializer::class)
enum class OrderStatus {
    INITIALIZED,
    PULLABLE,
    PULLED,

    PULLED_SUBMITTABLE_PENDING_PAYMENT,

    PULLED_SUBMITTABLE,

    FULFILLING_WAITING,
    FULFILLING_SUBMITING,
    FULFILLING_PREPARING,
    FULFILLING_READY,
    FULFILLING_SERVING,

    FULFILLED_PENDING_PAYMENT_REVERSAL,

    FULFILLING_SUBMITTABLE_PENDING_PAYMENT,

    FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL,

    CANCELLED_PENDING_PAYMENT_REVERSAL,

    FULFILLED,

    FAILED_TO_FULFILL,

    CANCELLED,

    SUBMITTABLE,
    SUBMITTED_PENDING_PAYMENT,
    SUBMITTABLE_PENDING_PAYMENT,
    SUBMITTED,

    UNKNOWN
}
