/*
 * Adapts a flow of created-order lists into a flow of order-value lists, handing each emission's
 * conversion to a collector.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllOngoingOrderValuesFlow(
    private val upstream: Flow<List<CreatedOrderData>>,
    private val orderV1: OrderV1
) : Flow<List<OrderValues>> {
    override suspend fun collect(collector: FlowCollector<List<OrderValues>>) {
        upstream.collect(AllOngoingOrderValuesCollector(collector, orderV1))
    }
}
