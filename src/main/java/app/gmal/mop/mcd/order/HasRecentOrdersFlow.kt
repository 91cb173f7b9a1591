/*
 * Turns a flow of created order lists into a Boolean flow by collecting upstream through
 * HasRecentOrdersCollector for each downstream collector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasRecentOrdersFlow(
   private val upstream: Flow<List<CreatedOrderDataV2>>,
   private val implementation: OrderImplementation
) : Flow<Boolean> {
   override suspend fun collect(collector: FlowCollector<Boolean>) {
      // Each collect starts a fresh upstream collection.
      upstream.collect(HasRecentOrdersCollector(collector, implementation))
   }
}
