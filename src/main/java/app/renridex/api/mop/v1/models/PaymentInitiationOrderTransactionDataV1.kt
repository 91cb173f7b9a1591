/*
 * Serializable order transaction data with two optional strings that default to null when absent.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderTransactionDataV1(
    val customerReason: String? = null,
    val paymentAdapterVersion: String? = null,
)
