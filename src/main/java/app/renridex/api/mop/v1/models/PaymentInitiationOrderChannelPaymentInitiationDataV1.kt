/*
 * Serializable payload holding only a timestamp, kept as an unparsed string.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderChannelPaymentInitiationDataV1(
    val timestamp: String,
)
