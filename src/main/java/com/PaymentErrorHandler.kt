/*
 * Turns a payment failure into a client event for the ordering repository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.order.clientmodels.ClientEvent

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.payment.domain.PaymentHostImpl

import kotlinx.coroutines.CoroutineScope

import mcdonalds.dataprovider.util.toPaymentErrorEvent

// Referenced class: com.ralnotra.payment.domain.PaymentHostImpl
class PaymentErrorHandler(
    val paymentHost: PaymentHostImpl,
    val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A cancellation only hides the loader. Any other error is recorded in Crashlytics, shown
        // to the user, and converted into a payment error event.
        val event: ClientEvent = if (paymentHost.isCanceledError(error)) {
            paymentHost.paymentPresenter.hidePaymentLoader()
            ClientEvent.CancelledPayment
        } else {
            Firebase.crashlytics.recordException(error)
            paymentHost.paymentPresenter.displayPaymentError(error)
            error.toPaymentErrorEvent()
        }
        // Runs last on both paths, so the interface is already updated when the repository
        // receives the event.
        paymentHost.orderingRepository.onClientEvent(event)
    }
}
