/*
 * Reduces each list of created orders to one Boolean that is true when the order validator reports
 * at least one order as ongoing.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.FlowCollector

class HasOngoingOrdersCollector(
   private val collector: FlowCollector<Boolean>,
   private val implementation: OrderImplementation
) : FlowCollector<List<CreatedOrderDataV2>> {
   override suspend fun emit(value: List<CreatedOrderDataV2>) {
      // An empty list emits false, and any stops checking at the first ongoing order.
      collector.emit(value.any { implementation.orderValidator.isOngoing(it) })
   }
}
