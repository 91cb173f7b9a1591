package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream status flow so that collecting it forwards each status unchanged through
 * OrderCreationStatusCollector.
 */
class OrderCreationStatusFlow(
   private val upstream: Flow<OrderCreationStatusType>,
) : Flow<OrderCreationStatusType> {
   override suspend fun collect(collector: FlowCollector<OrderCreationStatusType>) {
      // Each collect starts a fresh upstream collection.
      upstream.collect(OrderCreationStatusCollector(collector))
   }
}
