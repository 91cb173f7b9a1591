/*
 * A suspending no-argument action. When invoked, it first tells the payment host about a result,
 * then passes the fixed RalvoLixActionResult to its state manager's webview redirect handler.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.ralnotra.payment.domain.PaymentHostImpl

class PaymentWebviewRedirectLambda(private val paymentHostImpl: PaymentHostImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        paymentHostImpl.onPaymentResult()
        paymentHostImpl.paymentStateManager.handlePaymentWebviewRedirectActionResult(PaymentActionResult.RalvoLixActionResult)
    }
}
