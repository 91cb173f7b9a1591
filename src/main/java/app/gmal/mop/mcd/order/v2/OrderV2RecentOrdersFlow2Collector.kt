/*
 * Keeps only the fulfilled orders from each emitted list before passing the list downstream.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.order.v2.api.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

class OrderV2RecentOrdersFlow2Collector(
    private val downstream: FlowCollector<List<Order>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it = value as List<Order>
        // Order is kept, and a list without fulfilled orders becomes empty. For example,
        // [FULFILLED, other, FULFILLED] emits the two fulfilled orders.
        downstream.emit(it.mapNotNull { order ->
            order.takeIf { it.state == OrderStatus.FULFILLED }
        })
    }
}
