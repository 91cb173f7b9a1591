/*
 * Converts payment action states into client payment actions, built by the order implementation,
 * and forwards them to a downstream collector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import kotlinx.coroutines.flow.FlowCollector

class PaymentActionMappingCollector(
    private val collector: FlowCollector<PaymentAction?>,
    private val implementation: OrderImplementation
) : FlowCollector<PaymentActionState?> {

    override suspend fun emit(value: PaymentActionState?) {
        // Null or any unmatched state maps to null, so downstream still gets one emission per
        // upstream value.
        val paymentAction = when (value) {
            is PaymentActionState.IsPreRequisite -> implementation.createPrerequisiteAction()
            is PaymentActionState.PaymentAction -> {
                // Logged only for states that need a payment action.
                implementation.crashlytics.log("payment_action_needed")
                implementation.createPaymentAction(
                    value.threeDs2,
                    value.pspAction
                )
            }
            else -> null
        }
        collector.emit(paymentAction)
    }
}
