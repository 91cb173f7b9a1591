/*
 * Serializable set of order states; each constant is encoded by its own name, since none carries a
 * @SerialName.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
enum class OrderState {
    INITIALIZED,
    SUBMITTABLE_PENDING_PAYMENT,
    SUBMITTED,
    PAID,
    EXEMPTED,
    FULFILLING_AWAITING,
    FULFILLING_WAITING,
    FULFILLING_PREPARING,
    FULFILLING_READY,
    FULFILLING_DISPENSED,
    FULFILLING_SUBMITTED,
    FULFILLING_EXEMPTIBLE,
    FULFILLING_AWAITING_PICKUP,
    FULFILLED,
    CANCELLED,
    REFUNDED
}
