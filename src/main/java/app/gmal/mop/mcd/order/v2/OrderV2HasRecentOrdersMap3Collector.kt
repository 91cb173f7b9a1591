/*
 * Emits true for each non-empty order list and false for an empty one, giving one Boolean per
 * upstream list.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasRecentOrdersMap3Collector(
    private val collector: FlowCollector<@JvmSuppressWildcards Boolean>,
) : FlowCollector<@JvmSuppressWildcards List<Order>> {
    override suspend fun emit(value: List<Order>) {
        collector.emit(value.isNotEmpty())
    }
}
