/*
 * Holds a payment result as kotlinx-serializable data with a timestamp, an integer amount and a
 * status.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing transactionData field becomes null, but the other three fields must be
 * present.
 */
@Serializable
data class PaymentInitiationOrderChannelPaymentResultV1(
    val timestamp: String,
    val amount: Int,
    val status: String,
    val transactionData: PaymentInitiationOrderTransactionDataV1? = null
)
