/*
 * Row model for one product in the order list; price, type and productType are module-internal,
 * while the other fields feed display and accessibility text.
 */
package com.ralnotra.presentation.orderproductlistpage.models

data class OrderProductListItem(
    internal val price: Double,
    internal val type: OrderProductListItem.Type,
    internal val productType: Int,
    val id: Long,
    val featuredText: String?,
    val image: String?,
    val imageAccessibiltyString: String?,
    val alertLabel: String?,
    val productName: String,
    val productLabel: String,
    val productAdditionalLabel: String?,
    val mealTitle: String? = null,
    val mealLabel: String? = null,
    val mealAdditionalLabel: String? = null,
    val accessibilityLabel: String,
    val accessibilityHintLabel: String?
) {
    /**
     * Empty companion that serves as the receiver for from, which the category factories call.
     */
    companion object {}

    enum class Type {
        Item,
        ItemAndMeals,
        ItemSizes,
        Meals
    }

    /**
     * True whenever featuredText is non-null, regardless of the item's position.
     */
    val isFeatured get() = featuredText != null
}
