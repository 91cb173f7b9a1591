/*
 * Exposes an untyped upstream flow as a flow of BagValues, converting each emission through
 * BagValuesCollector when collected.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.BagValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagValuesFlow(
    private val upstream: Flow<Any>,
    private val orderV2: OrderV2
) : Flow<BagValues> {

    override suspend fun collect(collector: FlowCollector<BagValues>) = upstream.collect(
        collector = BagValuesCollector(collector, orderV2)
    )
}
