/*
 * Serializable tax line: integer base and amount, a fractional rate, and a type string.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderTaxLineV1(
    val base: Int,
    val type: String,
    val rate: Double,
    val amount: Int
)
