/*
 * Emits true for each list of created orders that contains at least one order the validator counts
 * as recent, otherwise false.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.FlowCollector

class HasRecentOrdersCollector(
   private val collector: FlowCollector<Boolean>,
   private val implementation: OrderImplementation
) : FlowCollector<List<CreatedOrderDataV2>> {
   override suspend fun emit(value: List<CreatedOrderDataV2>) {
      // The validator is fetched once per list, not once per order.
      val validator = implementation.orderValidator
      // An empty list emits false.
      collector.emit(value.any { validator.isRecentOrder(it) })
   }
}
