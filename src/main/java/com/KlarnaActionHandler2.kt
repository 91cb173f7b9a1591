/*
 * Sends a payment action to the Klarna fragment. Adyen actions are handled together with the
 * action component. Error actions are wrapped in a GmalMopException built from their type, message
 * and metadata, with null as the third argument. Any other action type does nothing.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.adyen.checkout.action.core.GenericActionComponent
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.payment.fragment.KlarnaFragment

class KlarnaActionHandler(
    private val fragment: KlarnaFragment,
    private val actionComponent: GenericActionComponent
) {

    suspend fun handle(paymentAction: PaymentAction) {
        when (paymentAction) {
            is PaymentAction.AdyenAction -> fragment.handleAdyenAction(paymentAction, actionComponent)
            is PaymentAction.Error -> fragment.handleError(
                GmalMopException(
                    paymentAction.errorType,
                    paymentAction.message,
                    null,
                    paymentAction.metadata))
            else -> {}
        }
    }
}
