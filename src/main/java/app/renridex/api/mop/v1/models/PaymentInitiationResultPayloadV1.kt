/*
 * Carries a required result string and an optional order, which is null when absent from the
 * input.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
public data class PaymentInitiationResultPayloadV1(
    public val result: String,
    public val order: PaymentInitiationOrderV1? = null,
)
