/*
 * Serializable holder for one required reason string, which must be present when decoding.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderCompletionDetailsV1(
    val reason: String
)
