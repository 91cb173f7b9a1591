/*
 * Wraps an upstream flow of created-order lists so each list becomes one Boolean, computed per
 * emission by OrderV2HasOngoingOrdersMap1Collector with orderV2.
 */
package app.gmal.mop.mcd.order.v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasOngoingOrdersMap1(
    private val upstream: Flow<List<OrderV2.CreatedOrderData>>,
    private val orderV2: OrderV2,
) : Flow<@JvmSuppressWildcards Boolean> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Boolean>) {
        upstream.collect(OrderV2HasOngoingOrdersMap1Collector(collector, orderV2))
    }
}
