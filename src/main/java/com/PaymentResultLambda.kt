/*
 * Routes a payment result Bundle to the PaymentHostImpl based on its result status. One status
 * sends a PreRequisiteActionResult.MBWay built from the phone number, one sends an Adyen callback
 * built from the additional data, and one reports cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Bundle
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import com.ralnotra.payment.domain.PaymentHostImpl
import kotlinx.coroutines.CoroutineScope
import mcdonalds.dataprovider.intent.McdInternalIntent

class PaymentResultLambda(
    val result: Bundle,
    val paymentHost: PaymentHostImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultStatus = with(McdInternalIntent) { result.getResultStatus() }
        // Branches on the status's ordinal, so reordering the status constants changes which
        // branch runs. Any ordinal above 2 throws NoWhenBranchMatchedException.
        when (resultStatus.ordinal) {
            0 -> {
                // A missing phoneNumber entry is passed on as an empty string rather than null.
                val string = result.getString("phoneNumber") ?: ""
                paymentHost.handlePrerequisiteResult(PreRequisiteActionResult.MBWay(string))
            }
            1 -> {
                // A missing bundle_additional_data entry likewise becomes an empty string.
                val string = result.getString("bundle_additional_data") ?: ""
                paymentHost.handleAdyenCallback(PaymentActionResult.AdyenActionResult(string))
            }
            2 -> paymentHost.handleCancelledPayment()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
