package com.ralnotra.presentation.c3orderdetails.models

/**
 * Group of pricing details for an order.
 */
data class C3PricingDetails(
    val subtotal: String,
    val subtotalDescriptions: List<String> = emptyList(),
    val deliveryFee: C3PriceLine?,
    val salesTax: C3PriceLine?,
    val discount: C3PriceLine?,
    val additionalFees: List<C3PriceLine>
) {
    /**
     * Represents a single row in the pricing breakdown.
     */
    data class C3PriceLine(
        val label: String,
        val amount: String,
        val isDiscount: Boolean = false,
        val badgeText: String? = null,
        val isStrikethrough: Boolean = false
    )
}
