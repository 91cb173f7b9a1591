package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Waits, counts the attempt and checks the status of the placed order once.
 */
internal suspend inline fun pollOrderStatus(
    count: Ref.IntRef,
    orderV2: OrderV2,
    placedOrder: CreateOrderResponse
): Boolean {
    // Waits 5 s before every check, including the first; 10 attempts take at least 50 s.
    delay(5000L)
    // Counted before the request, so a failing status call still counts.
    count.element += 1
    return orderV2.handleOrderStatusResponse(orderV2.orderApi.orderStatus(placedOrder.order.id), placedOrder.order)
}
