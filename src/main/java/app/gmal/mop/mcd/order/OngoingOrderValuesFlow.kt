/*
 * Presents an order list flow as a flow of order value lists; each collect call collects the
 * source through a new mapping collector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OngoingOrderValuesFlow(
    private val source: Flow<List<CreatedOrderDataV2>>,
    private val implementation: OrderImplementation
) : Flow<List<OrderValues>> {
    override suspend fun collect(collector: FlowCollector<List<OrderValues>>) {
        source.collect(OngoingOrderValuesCollector(collector, implementation))
    }
}
