/*
 * Picks the order whose ID equals the given ID from each emitted list and forwards it downstream.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.FlowCollector

class RecentOrderMatchCollector(
    private val collector: FlowCollector<CreatedOrderDataV2?>,
    private val orderId: String
) : FlowCollector<List<CreatedOrderDataV2>> {
    override suspend fun emit(value: List<CreatedOrderDataV2>) {
        // find returns the first match, or null when none matches; that null is still emitted.
        val matchingOrder = value.find { it.order.id == orderId }
        collector.emit(matchingOrder)
    }
}
