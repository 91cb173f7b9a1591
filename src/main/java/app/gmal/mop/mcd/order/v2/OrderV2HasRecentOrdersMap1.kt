/*
 * Adapts a flow of nullable Success results into a flow of recent-order lists.
 * OrderV2HasRecentOrdersMap1Collector converts each upstream value into exactly one list.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasRecentOrdersMap1(
    private val upstream: Flow<Success<*>?>,
) : Flow<@JvmSuppressWildcards List<Order>> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards List<Order>>) {
        upstream.collect(OrderV2HasRecentOrdersMap1Collector(collector))
    }
}
