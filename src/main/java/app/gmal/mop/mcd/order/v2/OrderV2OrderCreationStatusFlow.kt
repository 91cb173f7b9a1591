/*
 * Adapts an untyped upstream flow into a flow of OrderCreationStatusType. Each collect wraps the
 * downstream in a new casting collector and passes it upstream.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderCreationStatusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderV2OrderCreationStatusFlow(
    private val upstream: Flow<*>
) : Flow<OrderCreationStatusType> {
    override suspend fun collect(downstream: FlowCollector<OrderCreationStatusType>) {
        upstream.collect(OrderV2OrderCreationStatusFlowCollector(downstream))
    }
}
