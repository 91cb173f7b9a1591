/*
 * Holds an order cart's payment totals, with line items, tax lines, amounts, energy figures and
 * nested display data, as one value that kotlinx.serialization can encode and decode.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present under its property
 * name.
 */
@Serializable
data class PaymentInitiationOrderCartTotalV1(
    val pricing: String,
    val items: List<PaymentInitiationOrderCartLineItemV1>,
    val totalDiscount: Int,
    val originalAmount: Int,
    val finalAmount: Int,
    val net: Int,
    val taxes: List<PaymentInitiationOrderTaxLineV1>,
    val gross: Int,
    val subtotal: Int,
    val fiscalRoundingAdjust: Int,
    val totalDue: Int,
    val totalEnergy: Int,
    val totalEnergyJoules: Int,
    val totalEnergyCalories: Int,
    val displayDataLookup: Map<String, Map<String, PaymentInitiationOrderDisplayDataEntryV1>>
)
