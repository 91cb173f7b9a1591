/*
 * Describes the serializable status payload for one order: its codes, state, requested cart items,
 * fulfillment area and optional delivery, plus the owning customer ID and an optional web view
 * URL.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusResponse(
    val order: Order,
    val associatedCustomerID: String,
    val webViewURL: String? = null
) {
    /**
     * The state field is decoded and encoded through OrderStatusSerializer instead of its default
     * serializer. The fields longCode and delivery default to null, so they may be absent from the
     * input.
     */
    @Serializable
    data class Order(
        val id: String,
        @Serializable(with = OrderStatusSerializer::class)
        val state: OrderStatus,
        val orderRequest: OrderRequest,
        val fulfillmentArea: CreateOrderRequestV2.FulfillmentArea,
        val restaurantORBCode: Int,
        val shortCode: String,
        val longCode: String? = null,
        val delivery: Cart.Delivery? = null
    ) {
        /**
         * Carries only the list of cart items from the request.
         */
        @Serializable
        data class OrderRequest(
            val items: List<Cart.Item>,
        )
    }
}
