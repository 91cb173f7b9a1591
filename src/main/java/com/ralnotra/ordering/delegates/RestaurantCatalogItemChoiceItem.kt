/*
 * Wraps a restaurant catalog item as a ChoiceItem. The id, name, thumbnail, accessibility text and
 * age restriction are getters on the wrapped item, while the description and flags are fixed when
 * the object is built.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

data class RestaurantCatalogItemChoiceItem(val catalogItem: RestaurantCatalogItem,
                                           val indexInGroup: Int = -1,
                                           override val description: String?,
                                           override val isSelected: Boolean,
                                           override val showCustomize: Boolean = false,
                                           override val showChange: Boolean = false) : ChoiceItem {

    override val id get() = catalogItem.id

    override val name get() = catalogItem.longName
    override val thumbnailUrl get() = catalogItem.thumbnailUrl
    override val imageAccessibilityString get() = catalogItem.imageAccessibilityString
    override val isAgeRestricted get() = catalogItem.isAgeRestricted

    /**
     * The parts are joined with no separator, so id "12", name "Fries", selected, both flags false
     * and a null description give "RestaurantCatalogItemChoiceItem12Friestruefalsefalsenull".
     */
    override fun comparisonId(): String = "RestaurantCatalogItemChoiceItem$id$name$isSelected${this.showCustomize}${this.showChange}$description"
}
