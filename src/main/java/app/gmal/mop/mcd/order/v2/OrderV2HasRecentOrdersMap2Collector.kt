/*
 * Keeps only orders whose state is FULFILLED. For example, one FULFILLED order plus two others
 * emits a one-element list, and no FULFILLED orders emits an empty list.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.order.v2.api.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasRecentOrdersMap2Collector(
    private val collector: FlowCollector<@JvmSuppressWildcards List<Order>>,
) : FlowCollector<@JvmSuppressWildcards List<Order>> {
    override suspend fun emit(value: List<Order>) {
        collector.emit(value.filter { it.state == OrderStatus.FULFILLED })
    }
}
