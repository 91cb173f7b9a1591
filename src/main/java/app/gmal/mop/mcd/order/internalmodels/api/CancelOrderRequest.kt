/*
 * Pairs an order id with nested cancellation details, serialized together.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequest(
    val orderId: String,
    val cancelDetails: CancelDetailsData,
)
