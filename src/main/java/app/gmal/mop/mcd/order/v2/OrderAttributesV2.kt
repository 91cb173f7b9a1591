/*
 * Declares typed keys for values shared across the version 2 order flow: fetched orders, cart
 * validation, idempotency, polling state, and order creation request and results. Each key pairs a
 * value type with a string name.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderCreationStatusType
import app.gmal.mop.mcd.order.OrderErrorResponse
import app.gmal.mop.mcd.order.PartialContent
import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.CreateOrderRequest
import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.IdempotencyKey
import app.gmal.mop.mcd.order.v2.api.OrdersResponse
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import app.gmal.mop.util.AttributeKey

internal object OrderAttributesV2 {
    /**
     * Stored under the name "RecentOrdersResultV2", which differs from the property name.
     */
    val ordersResult = AttributeKey<Success<OrdersResponse, OrderErrorResponse>>("RecentOrdersResultV2")
    val validateCartResponse = AttributeKey<Success<ValidateCartResponse, ErrorResponse>>("ValidateCartResponseV2")
    val idempotencyKey = AttributeKey<IdempotencyKey>("idempotencyKey")
    val pollingState = AttributeKey<OrderCreationStatusType>("PollingState")
    val createdOrdersData = AttributeKey<List<OrderV2.CreatedOrderData>>("CreatedOrderData")
    /**
     * Holds a partial-content result, kept apart from the success results above.
     */
    val createOrderPartialContentResult = AttributeKey<PartialContent<CreateOrderResponse, ErrorResponse>>("CreateOrderPartialContentResultV2")
    val createOrderPayload = AttributeKey<CreateOrderRequest>("CreateOrderPayload")
}
