/*
 * Wraps a restaurant catalog group as a delegate-adapter list item. Its comparison string, built
 * from the group's short name and thumbnail URL, decides whether two items have the same content.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class CategoryItem(
    val category: RestaurantCatalogGroup,
    val showDivider: Boolean = true
) : AdapterDelegateItem {
    override fun comparisonId(): String = "Category${category.shortName}${category.thumbnailUrl}"

    override val spanSize: Int get() = super.spanSize

    /**
     * Two items match whenever their comparison strings are equal, so changing only showDivider
     * does not make the content differ.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean =
        comparisonId() == otherItem.comparisonId()

    override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
        return super.isItemTheSame(item)
    }
}
