/*
 * Models the reply to a cancel-order request; the order state decodes through
 * OrderStatusSerializer instead of the default enum serializer.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderResponse(
    val order: Order,
) {
    @Serializable
    data class Order(
        @Serializable(with = OrderStatusSerializer::class)
        val state: OrderStatus,
        val orderId: String,
    )
}
