/*
 * On collection, wraps the downstream in AllOngoingOrderValuesFilter, so each upstream list
 * arrives reduced to ongoing orders.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllOngoingOrderValuesFilterFlow(
    private val upstream: Flow<List<CreatedOrderData>>,
    private val orderV1: OrderV1
) : Flow<List<CreatedOrderData>> {
    override suspend fun collect(collector: FlowCollector<List<CreatedOrderData>>) =
        upstream.collect(AllOngoingOrderValuesFilter(collector, orderV1))
}
