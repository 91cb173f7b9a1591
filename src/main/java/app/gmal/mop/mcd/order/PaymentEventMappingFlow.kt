/*
 * Lazily maps payment event states to analytics events; each collect call collects the upstream
 * through a new mapping collector around the given one.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.v2.PaymentEventState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentEventMappingFlow(
    private val flow: Flow<PaymentEventState>
) : Flow<PaymentEvent> {

    override suspend fun collect(collector: FlowCollector<PaymentEvent>) {
        flow.collect(PaymentEventMappingCollector(collector))
    }
}
