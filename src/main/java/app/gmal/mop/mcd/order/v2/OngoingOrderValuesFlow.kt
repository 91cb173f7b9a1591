/*
 * Filters each list from the source through the ongoing-order validator of the given OrderV2,
 * emitting one new list for every upstream list in the same order.
 */
package app.gmal.mop.mcd.order.v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Keeps only the orders that the validator still considers ongoing.
class OngoingOrderValuesFlow(
    private val source: Flow<List<OrderV2.CreatedOrderData>>,
    private val orderV2: OrderV2,
) : Flow<List<OrderV2.CreatedOrderData>> {

    override suspend fun collect(collector: FlowCollector<List<OrderV2.CreatedOrderData>>) {
        source.collect(Collector(collector, orderV2))
    }

    private class Collector(
        private val collector: FlowCollector<List<OrderV2.CreatedOrderData>>,
        private val orderV2: OrderV2,
    ) : FlowCollector<List<OrderV2.CreatedOrderData>> {

        override suspend fun emit(value: List<OrderV2.CreatedOrderData>) {
            // The filtered list is forwarded even when nothing passes, so collectors receive an
            // empty list rather than no emission.
            val filteredList = value.filter { orderV2.ongoingOrderValidator.isOngoing(it) }
            collector.emit(filteredList)
        }
    }

}
