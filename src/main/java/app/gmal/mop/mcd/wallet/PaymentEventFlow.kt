/*
 * Wraps a PaymentEventState flow so that collectors receive PaymentEvent values, one per upstream
 * state.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.v2.PaymentEventState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventFlow(
    private val upstream: Flow<PaymentEventState>,
) : Flow<PaymentEvent> {

    /**
     * Every collect starts a new upstream collection through a fresh PaymentEventCollector, and
     * nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PaymentEvent>) {
        upstream.collect(
            PaymentEventCollector(
                collector = collector
            )
        )
    }
}
