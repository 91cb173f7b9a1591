/*
 * Maps a flow of payment action states to nullable payment actions on each collect call; the
 * mapping collector takes nullable states, which FlowCollector's contravariance lets it accept
 * from this non-null upstream.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentActionMappingFlow(
    private val flow: Flow<PaymentActionState>,
    private val implementation: OrderImplementation
) : Flow<PaymentAction?> {

    override suspend fun collect(collector: FlowCollector<PaymentAction?>) {
        flow.collect(
            PaymentActionMappingCollector(
                collector,
                implementation
            )
        )
    }
}
