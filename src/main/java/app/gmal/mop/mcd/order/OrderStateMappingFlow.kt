/*
 * Wraps an upstream flow of created orders so each collector gets OrderState values; nothing runs
 * until collect is called, and each collection re-collects the upstream with a new mapping
 * collector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderStateMappingFlow(
    private val flow: Flow<CreatedOrderDataV2>,
    private val implementation: OrderImplementation
) : Flow<OrderState> {

    override suspend fun collect(collector: FlowCollector<OrderState>) {
        flow.collect(
            OrderStateMappingCollector(
                collector,
                implementation
            )
        )
    }
}
