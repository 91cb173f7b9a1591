/*
 * Exposes an upstream flow of created-order lists as a flow of order-value lists, converting each
 * emission through AllOngoingOrderValuesCollector.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllOngoingOrderValuesFlow(
    private val upstream: Flow<List<OrderV2.CreatedOrderData>>,
    private val orderV2: OrderV2
) : Flow<List<OrderValues>> {

    /**
     * Each collect call wraps its collector anew.
     */
    override suspend fun collect(collector: FlowCollector<List<OrderValues>>) {
        upstream.collect(
            collector = AllOngoingOrderValuesCollector(collector, orderV2)
        )
    }
}
