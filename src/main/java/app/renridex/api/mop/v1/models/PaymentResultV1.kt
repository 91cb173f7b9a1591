/*
 * Serializable payment outcome; each field defaults to null when its key is absent.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentResultV1(
    val amount: Int? = null,
    val status: String? = null,
    val transactionData: Map<String, String>? = null
)
