/*
 * Adapts a flow of the latest created order, possibly null, into a flow of its order values.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestOrderValuesFlow(
    private val upstream: Flow<CreatedOrderData?>,
    private val orderV1: OrderV1
) : Flow<OrderValues?> {
    override suspend fun collect(collector: FlowCollector<OrderValues?>) {
        upstream.collect(LatestOrderValuesCollector(collector, orderV1))
    }
}
