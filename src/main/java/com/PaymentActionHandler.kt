/*
 * Sends each payment action to the matching handler on the payment host, one branch per action
 * type. Error actions are not handled but wrapped in a GmalMopException and reported.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.payment.domain.PaymentHostImpl

class PaymentActionHandler(
    private val host: PaymentHostImpl,
) : suspend (PaymentAction) -> Unit {
    override suspend fun invoke(action: PaymentAction) {
        // PrerequisiteAction passes only its inner action, while provider actions pass the whole
        // object; the Error branch sets no cause and carries errorType, message and metadata
        // through.
        when (action) {
            is PaymentAction.PrerequisiteAction -> host.handlePaymentPrerequisiteAction(
                action.action
            )
            is PaymentAction.MastercardAction -> host.handleMasterCardAction(action)
            is PaymentAction.AdyenAction -> host.handleAdyenAction(action)
            is PaymentAction.KCPAction -> host.handleKcpAction(action)
            is PaymentAction.RalvoLixAction -> host.handleRalvoLixAction(action)
            is PaymentAction.MidtransAction -> host.handleMidtransAction(action)
            is PaymentAction.Error -> host.reportError(
                GmalMopException(
                    action.errorType,
                    action.message,
                    null,
                    action.metadata,
                )
            )
            is PaymentAction.CyberSourceAction -> host.handleCybersourceAction(action)
        }
    }
}
