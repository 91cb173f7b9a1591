/*
 * Passes an Adyen action result to the payment view model and leaves the screen when the model
 * returns true.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.ralnotra.payment.fragment.MolPayFragment
import java.util.concurrent.CancellationException

internal suspend fun MolPayFragment.HandleAdyenActionLambda(actionResponse: PaymentActionResult.AdyenActionResult) {
    try {
        val goBack = paymentViewModel.handleAdyenActionResult(actionResponse)
        if (goBack) requireActivity().onBackPressedDispatcher.onBackPressed()
    } catch (ex: Throwable) {
        // Coroutine cancellation is not shown to the user; any other failure goes to showLceError.
        if (ex !is CancellationException) {
            showLceError(ex)
        }
    }
}
