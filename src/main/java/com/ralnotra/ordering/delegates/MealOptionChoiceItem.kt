/*
 * Adapts a catalog meal option to ChoiceItem, reading id, name, image text and thumbnail straight
 * from the option.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

data class MealOptionChoiceItem(val mealOptionItem: RestaurantCatalogItem.Option, override val isSelected: Boolean) : ChoiceItem {

    override val id: Long get() = mealOptionItem.id

    override val name: String get() = mealOptionItem.longName

    /**
     * A selected option shows an empty description, while the others show their price difference.
     */
    override val description: String? get() = if (isSelected) "" else mealOptionItem.priceDifference

    override val imageAccessibilityString: String? get() = mealOptionItem.imageAccessibilityString

    override val thumbnailUrl: String? get() = mealOptionItem.thumbnailUrl

    /**
     * Because isSelected is part of the id, the same option gets a different id when selected and
     * when not.
     */
    override fun comparisonId(): String = "MealOptionChoiceItem" + id + name + isSelected + showCustomize + showChange

}
