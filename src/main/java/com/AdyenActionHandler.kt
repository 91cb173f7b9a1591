/*
 * Serializes Adyen action-component data to JSON and hands it to the payment view model. When the
 * view model returns true, it either goes back or completes the pending payment. Any other failure
 * goes to onError.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.adyen.checkout.components.core.ActionComponentData
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import java.util.concurrent.CancellationException

suspend fun AdyenCreditCardFragment.onAdditionalDetailsReceived(
    actionComponentData: ActionComponentData
) {
    try {
        val json = ActionComponentData.SERIALIZER
            .serialize(actionComponentData)
            .toString()

        val adyenAction = PaymentActionResult.AdyenActionResult(json)

        val shouldCancelPayment =
            getPaymentViewModel().handleAdyenActionResult(adyenAction)

        // A false result from handleAdyenActionResult ends the work here.
        if (!shouldCancelPayment) return

        // Copying pendingPaymentData into a local means the null check and completePendingPayment
        // see the same value, even if the property changes in between.
        val pendingData = pendingPaymentData
        if (pendingData == null) {
            requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
        } else {
            completePendingPayment(pendingData)
        }

    } catch (e: Throwable) {
        // Coroutine cancellation is caught but kept out of onError, so a cancelled call is never
        // reported as a payment error.
        if (e !is CancellationException) {
            onError(e)
        }
    }
}
