/*
 * Copies the transaction, session and client transaction ids from a PaymentActionResult into a
 * MastercardActionRequest, returned as the generic request type.
 */
package app.gmal.mop.mastercard.wallet

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

fun PaymentActionResult.toMasterCardWalletPayload(): PaymentActionResultRequest {
    val mastercard = MastercardActionRequest.Mastercard(
        transactionId,
        sessionId
    )

    return MastercardActionRequest(mastercard, clientTransactionId)
}
