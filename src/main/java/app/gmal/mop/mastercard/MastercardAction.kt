/*
 * Maps a stored-payment-method Mastercard response onto a client payment action that carries its
 * redirect HTML and transaction id.
 */
package app.gmal.mop.mastercard

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse

/**
 * The fifth action argument is always null; if callers omit them, both ids stay null and the
 * pending timeout is 0.
 */
fun StorePaymentMethodResponse.Response.Mastercard.toMastercardAction(
    sessionId: String? = null,
    clientTransactionId: String? = null,
    pendingTimeoutInSeconds: Int = 0
): PaymentAction = PaymentAction.MastercardAction(
    redirectHtml,
    transactionId,
    sessionId,
    clientTransactionId,
    null,
    pendingTimeoutInSeconds
)
