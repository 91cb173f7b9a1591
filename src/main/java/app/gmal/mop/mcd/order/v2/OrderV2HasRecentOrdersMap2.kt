/*
 * Passes each upstream list of orders through OrderV2HasRecentOrdersMap2Collector, which narrows
 * the list before it reaches downstream.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasRecentOrdersMap2(
    private val upstream: Flow<List<Order>>,
) : Flow<@JvmSuppressWildcards List<Order>> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards List<Order>>) {
        upstream.collect(OrderV2HasRecentOrdersMap2Collector(collector))
    }
}
