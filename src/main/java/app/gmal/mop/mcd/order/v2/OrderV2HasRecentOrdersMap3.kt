/*
 * Turns a flow of order lists into a flow of Booleans by handing each emission to
 * OrderV2HasRecentOrdersMap3Collector.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasRecentOrdersMap3(
    private val upstream: Flow<List<Order>>,
) : Flow<@JvmSuppressWildcards Boolean> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Boolean>) {
        upstream.collect(OrderV2HasRecentOrdersMap3Collector(collector))
    }
}
