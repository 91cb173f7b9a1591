package com

import com.ralnotra.payment.domain.PaymentHostImpl

/**
 * Runs the host's payment-result handling, then hands the order id to the payment state manager's
 * Mastercard order action handling.
 */
class PaymentResultLambda2(
    private val host: PaymentHostImpl,
) : suspend (String) -> Unit {
    override suspend fun invoke(orderId: String) {
        // onPaymentResult runs first. paymentStateManager is read afterwards, so any change to it
        // made by that call is seen here.
        host.onPaymentResult()
        val paymentStateManager = host.paymentStateManager
        paymentStateManager.handleMastercardOrderActionResult(orderId)
    }
}
