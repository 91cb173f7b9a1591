/*
 * Wraps an upstream flow of created-order lists so that collecting it yields only recent orders,
 * through RecentOrdersCollector. Nothing runs until collect is called, and each call collects the
 * upstream anew.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentOrdersFlow(
    private val flow: Flow<List<CreatedOrderDataV2>>,
    private val implementation: OrderImplementation,
) : Flow<List<CreatedOrderDataV2>> {
    override suspend fun collect(collector: FlowCollector<List<CreatedOrderDataV2>>) {
        flow.collect(
            RecentOrdersCollector(
                collector,
                implementation,
            ),
        )
    }
}
