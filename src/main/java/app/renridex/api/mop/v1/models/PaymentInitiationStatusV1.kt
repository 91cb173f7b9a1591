/*
 * Status record pairing a numeric code and type with an optional message and error details.
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails

import kotlinx.serialization.Serializable

/**
 * An absent message decodes as null, and absent errors decode as an empty list.
 */
@Serializable
public data class PaymentInitiationStatusV1(
    public val code: Int,
    public val type: String,
    public val message: String? = null,
    public val errors: List<C3ErrorDetails> = emptyList(),
)
