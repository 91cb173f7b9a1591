/*
 * Holds one cart line of a payment initiation order, with its product reference, quantity, several
 * integer amounts, tax lines and energy totals, for kotlinx.serialization to encode and decode.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present; id is read and written
 * under the key "ID".
 */
@Serializable
data class PaymentInitiationOrderCartLineItemV1(
    val reference: PaymentInitiationOrderProductReferenceV1,
    val type: String,
    @SerialName("ID") val id: Int,
    val quantity: Int,
    val baseAmount: Int,
    val originalAmount: Int,
    val adjustedBaseAmount: Int,
    val finalAmount: Int,
    val net: Int,
    val taxes: List<PaymentInitiationOrderTaxLineV1>,
    val gross: Int,
    val totalEnergy: Int,
    val totalEnergyJoules: Int,
    val totalEnergyCalories: Int
)
