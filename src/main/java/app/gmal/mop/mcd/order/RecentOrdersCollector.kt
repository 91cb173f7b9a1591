/*
 * Forwards each upstream list with only the entries that orderValidator.isRecentOrder accepts. If
 * none match, an empty list is still emitted.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.FlowCollector

internal class RecentOrdersCollector(
    private val collector: FlowCollector<List<CreatedOrderDataV2>>,
    private val implementation: OrderImplementation,
) : FlowCollector<List<CreatedOrderDataV2>> {
    override suspend fun emit(value: List<CreatedOrderDataV2>) {
        // The validator is read from implementation on every emission.
        val validator = implementation.orderValidator
        val filtered = value.filter { validator.isRecentOrder(it) }
        collector.emit(filtered)
    }
}
