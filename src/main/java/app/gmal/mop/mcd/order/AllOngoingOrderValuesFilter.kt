/*
 * Narrows each list of created orders to those the OrderV1 ongoing-order validator accepts and
 * forwards the result, even when empty.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

internal class AllOngoingOrderValuesFilter(
    private val downstream: FlowCollector<List<CreatedOrderData>>,
    private val orderV1: OrderV1
) : FlowCollector<List<CreatedOrderData>> {
    override suspend fun emit(value: List<CreatedOrderData>) {
        val result =
            value.filter { orderV1.ongoingOrderValidator.isOngoing(it) }
        downstream.emit(result)
    }
}
