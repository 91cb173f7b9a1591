/*
 * Describes one product row with text labels, an optional image and optional meal details.
 */
package com.ralnotra.presentation.c3productlistpage.models

data class C3ProductListItem(
    val productId: Long,
    val categoryId: Long,
    val name: String,
    val image: String?,
    val imageAccessibilityString: String?,
    val unavailableLabel: String?,
    val priceLabel: String,
    val energyLabel: String?,
    val bottleDepositLabel: String?,
    val meal: Meal?,
    val accessibilityLabel: String,
) {
    /**
     * A meal is shown either as pricing with title, price and optional energy label, or as a text
     * badge.
     */
    sealed class Meal {
        data class Pricing(
            val title: String,
            val priceLabel: String,
            val energyLabel: String?,
        ) : Meal()

        data class Badge(
            val text: String,
        ) : Meal()
    }
}
