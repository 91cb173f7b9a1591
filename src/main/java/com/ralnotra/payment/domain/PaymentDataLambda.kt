/*
 * Passes an initialized components state and the stored intent to the host to get payment data; a
 * state that is not Initialized makes the cast throw.
 */
package com.ralnotra.payment.domain

import android.content.Intent

class PaymentDataLambda(
    private val paymentHost: PaymentHostImpl,
    private val intent: Intent
) {
    internal suspend operator fun invoke(state: AdyenComponentsState) {
        paymentHost.getPaymentData(
            state as AdyenComponentsState.Initialized,
            intent
        )
    }
}
