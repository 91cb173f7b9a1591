/*
 * Turns a payment action result into an order request body that nests its transaction and session
 * ids under a three-D-Secure 2 Mastercard wrapper.
 */
package app.gmal.mop.mastercard.order

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mastercard.wallet.MastercardActionRequest

/**
 * The returned object serializes as threeDs2, then masterCard, so the ids end up two levels deep
 * in the body.
 */
fun PaymentActionResult.toMasterCardOrderPayload(): PaymentActionResultRequest {
    return ThreeDsRedirectResultRequest(
        threeDs2 = ThreeDsRedirectResultRequest.ThreeDs2(
            mastercard = MastercardActionRequest.Mastercard(
                transactionId,
                sessionId,
            ),
        ),
    )
}
