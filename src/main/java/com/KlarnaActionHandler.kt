/*
 * Passes an Adyen action result to the fragment's payment view model and navigates back when the
 * view model reports it handled. Any failure other than cancellation goes to the fragment's error
 * handler.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.ralnotra.payment.fragment.KlarnaFragment
import java.util.concurrent.CancellationException

class KlarnaActionHandler(private val fragment: KlarnaFragment, private val result: PaymentActionResult.AdyenActionResult) {
    suspend fun handle() {
        try {
            val handled = fragment.paymentViewModel.handleAdyenActionResult(result)
            if (handled) {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                fragment.handleError(e)
            }
        }
    }
}
