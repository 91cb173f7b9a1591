/*
 * Maps each analytics PaymentEventState, in arrival order, to one PaymentEvent for the wrapped
 * collector.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.v2.PaymentEventState

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventCollector(
    private val collector: FlowCollector<PaymentEvent>,
) : FlowCollector<PaymentEventState> {

    override suspend fun emit(value: PaymentEventState) {
        // The component is fixed to Wallet. The state's key names the event and toParameters()
        // supplies its parameters.
        collector.emit(
            PaymentEvent(
                component = "Wallet",
                event = value.key,
                parameters = value.toParameters()
            )
        )
    }
}
