/*
 * Holds display data for one ordered product line, with preformatted optional texts and nested
 * choices of the same type.
 */
package com.ralnotra.presentation.c3order.models

/**
 * Only id and name are required; quantity and maxQuantity both default to 1, and the other
 * nullable fields default to null.
 */
data class OrderProductItem(
    val id: String,
    val name: String,
    val customizations: List<String> = emptyList(),
    val choices: List<OrderProductItem> = emptyList(),
    val isMain: Boolean = false,
    val imageUrl: String? = null,
    val quantity: Int = 1,
    val inlineError: String? = null,
    val bottleFeeText: String? = null,
    val caloriesText: String? = null,
    val imageAccessibilityText: String? = null,
    val priceText: String? = null,
    val discountedPriceText: String? = null,
    val maxQuantity: Int = 1
)
