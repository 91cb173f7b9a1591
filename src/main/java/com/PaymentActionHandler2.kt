/*
 * Routes a wallet PaymentAction to the Adyen credit-card fragment. Adyen actions go to
 * handleAdyenAction together with the fragment's card component. Errors are wrapped in a
 * GmalMopException and passed to handleError.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.payment.fragment.AdyenCreditCardFragment

class PaymentActionHandler2(
    private val fragment: AdyenCreditCardFragment,
) {
    suspend fun handle(action: PaymentAction) {
        when (action) {
            is PaymentAction.AdyenAction -> {
                fragment.handleAdyenAction(action, fragment.cardComponent)
            }
            is PaymentAction.Error -> fragment.handleError(GmalMopException(action.errorType, action.message, null, action.metadata))
            else -> Unit
        }
    }
}
