/*
 * Models the order-status reply as nested serializable classes; webViewURL defaults to null, so
 * input missing that key still decodes.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusResponse(
    val order: Order,
    val associatedCustomerID: String,
    val webViewURL: String? = null
) {
    /**
     * The state field uses OrderStatusSerializer, so an unrecognised status string becomes UNKNOWN
     * instead of failing the whole decode.
     */
    @Serializable
    data class Order(
        val id: String,
        @Serializable(OrderStatusSerializer::class)
        val state: OrderStatus,
        val orderRequest: OrderRequest,
        val fulfillmentArea: CreateOrderRequest.FulfillmentArea,
        val restaurantORBCode: Int,
        val shortCode: String
    ) {
        @Serializable
        data class OrderRequest(
            val items: List<Cart.Item>
        )
    }
}
