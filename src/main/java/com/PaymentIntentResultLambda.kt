/*
 * Reads a result bundle's status and routes it to the payment host as a Blik prerequisite result,
 * an AdyenActionResult callback, or a cancellation.
 */
package com

import android.os.Bundle
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import com.ralnotra.payment.domain.PaymentHostImpl
import mcdonalds.dataprovider.intent.McdInternalIntent

suspend fun paymentIntentResultLambda(it: Bundle, data: PaymentHostImpl) {
    // Branches follow the declaration order of the bundle's result status
    when (with(McdInternalIntent) { it.getResultStatus() }.ordinal) {
        0 -> {
            // A missing key yields an empty string rather than null.
            var blikResult = PreRequisiteActionResult.Blik(it.getString("blikNumber") ?: "")
            data.handlePrerequisiteResult(blikResult)
        }
        1 -> {
            var adyenCallback = PaymentActionResult.AdyenActionResult(it.getString("bundle_additional_data") ?: "")
            data.handleAdyenCallback(adyenCallback)
        }
        // Only the first three statuses are handled; any later ordinal throws
        // NoWhenBranchMatchedException.
        2 -> {
            data.handleCancelledPayment()
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
