/*
 * Handles a payment webview redirect: it tells the host that a payment result arrived, then passes
 * a fixed action result to the host's payment state manager, in that order.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.ralnotra.payment.domain.PaymentHostImpl

class PaymentWebviewRedirectCoroutine(val host: PaymentHostImpl) {
    suspend fun execute() {
        host.onPaymentResult()
        val paymentStateManager = host.paymentStateManager
        paymentStateManager.handlePaymentWebviewRedirectActionResult(PaymentActionResult.CyberSourceActionResult)
    }
}
