/*
 * Declares versioned attribute keys, each name ending in V1, for order API results and the list of
 * created orders.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.util.AttributeKey

object OrderAttributesV1 {
    val recentOrdersResult = AttributeKey<Success<RecentOrdersResponse, OrderErrorResponse>>(
        "RecentOrdersResultV1"
    )
    /**
     * Holds a partial-content result rather than a success.
     */
    val createOrderPartialContentResult =
        AttributeKey<PartialContent<CreateOrderResponse, OrderErrorResponse>>(
            "CreateOrderPartialContentResultV1"
        )

    /**
     * OrderAttributeKeySerializersV1.ongoingOrders pairs this key with a serializer.
     */
    val createdOrdersData: AttributeKey<List<CreatedOrderData>> = AttributeKey("CreatedOrderDataV1")

    val validateCartResponse =
        AttributeKey<Success<CartValidationResponse, OrderErrorResponse>>("ValidateCartResponseV1")
}
