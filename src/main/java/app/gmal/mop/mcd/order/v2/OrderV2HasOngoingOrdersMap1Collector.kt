/*
 * Maps each emitted list of created orders to true when orderV2's ongoing-order validator accepts
 * at least one entry, and emits that downstream.
 */
package app.gmal.mop.mcd.order.v2

import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasOngoingOrdersMap1Collector(
    private val collector: FlowCollector<@JvmSuppressWildcards Boolean>,
    private val orderV2: OrderV2,
) : FlowCollector<@JvmSuppressWildcards List<OrderV2.CreatedOrderData>> {
    override suspend fun emit(value: List<OrderV2.CreatedOrderData>) {
        // `any` stops at the first ongoing order and gives false for an empty list.
        val hasOngoingOrders = value.any { createdOrderData ->
            orderV2.ongoingOrderValidator.isOngoing(createdOrderData)
        }
        collector.emit(hasOngoingOrders)
    }
}
