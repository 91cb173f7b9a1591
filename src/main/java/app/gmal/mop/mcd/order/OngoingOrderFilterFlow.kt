/*
 * Wraps an order list flow so that collecting it yields only ongoing orders; each collect call
 * collects the source through a new filtering collector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OngoingOrderFilterFlow(
    private val source: Flow<List<CreatedOrderDataV2>>,
    private val implementation: OrderImplementation
) : Flow<List<CreatedOrderDataV2>> {
    override suspend fun collect(collector: FlowCollector<List<CreatedOrderDataV2>>) {
        source.collect(OngoingOrderFilterCollector(collector, implementation))
    }
}
