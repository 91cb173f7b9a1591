/*
 * Turns a flow of created-order lists into a flow of OrderValues for one order id. Each collect
 * subscribes to the upstream again through a new PendingOrderStatusCollector, which does the
 * per-emission work.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PendingOrderStatusFlow(
    private val flow: Flow<List<CreatedOrderDataV2>>,
    private val orderId: String,
    private val implementation: OrderImplementation,
) : Flow<OrderValues> {
    override suspend fun collect(collector: FlowCollector<OrderValues>) {
        flow.collect(
            PendingOrderStatusCollector(
                collector,
                orderId,
                implementation,
            ),
        )
    }
}
