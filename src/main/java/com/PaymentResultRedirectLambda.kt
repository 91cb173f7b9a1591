/*
 * Handles a payment redirect in two steps: it first calls the host's onPaymentResult, then passes
 * KCPActionResult to the host's payment state manager.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.ralnotra.payment.domain.PaymentHostImpl

class PaymentResultRedirectLambda (private val host: PaymentHostImpl) : suspend (String) -> Unit {
    override suspend fun invoke(redirectUrl: String) {
        host.onPaymentResult()
        host.paymentStateManager.handlePaymentWebviewRedirectActionResult(PaymentActionResult.KCPActionResult)
    }
}
