/*
 * Turns an order list flow into a flow of the single order with the given ID, or null, emitting
 * once per upstream list.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentOrderMatchFlow(
    private val source: Flow<List<CreatedOrderDataV2>>,
    private val orderId: String
) : Flow<CreatedOrderDataV2?> {
    override suspend fun collect(collector: FlowCollector<CreatedOrderDataV2?>) {
        source.collect(RecentOrderMatchCollector(collector, orderId))
    }
}
