/*
 * Turns each payment event state into an analytics PaymentEvent that keeps the state's key and
 * carries its parameters from toParameters, then emits it downstream.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.v2.PaymentEventState
import kotlinx.coroutines.flow.FlowCollector

class PaymentEventMappingCollector(
    private val collector: FlowCollector<PaymentEvent>
) : FlowCollector<PaymentEventState> {

    override suspend fun emit(value: PaymentEventState) {
        collector.emit(
            PaymentEvent(
                key = value.key,
                eventParameters = value.toParameters()
            )
        )
    }
}
