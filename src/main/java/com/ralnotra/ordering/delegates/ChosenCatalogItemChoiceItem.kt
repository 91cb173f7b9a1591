/*
 * Presents a catalog item chosen for one slot of a choice component as a ChoiceItem, reading its
 * fields from the catalog item on every access.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

data class ChosenCatalogItemChoiceItem(
    val choice: RestaurantCatalogItem.Recipe.Component.Choice,
    val choiceSlot: Int,
    val catalogItem: RestaurantCatalogItem,
    override val showCustomize: Boolean = false,
    override val showChange: Boolean = false
) : ChoiceItem {
    override val id get() = catalogItem.id
    override val name get() = catalogItem.longName
    override val thumbnailUrl get() = catalogItem.thumbnailUrl
    /**
     * Including the slot means one catalog item chosen in slots 0 and 1 yields two distinct ids.
     */
    override fun comparisonId() =
        "ChosenCatalogItemChoiceItem$id$name$isSelected$showCustomize$showChange${choice.productCode}$choiceSlot"

    override val description get() = catalogItem.formattedEnergy
    override val imageAccessibilityString get() = catalogItem.imageAccessibilityString
    override val isAgeRestricted get() = catalogItem.isAgeRestricted
}
