/*
 * List item for a catalog group header and whether that header is currently selected.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * isSelected is mutable, so the selection can be changed on the same item instance.
 */
internal class NavigationSectionHeaderItem(val category: RestaurantCatalogGroup, var isSelected: Boolean) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // Leaves out isSelected, so the id stays the same when the selection changes; headers with
        // the same shortName share an id.
        return "${NavigationSectionHeaderItem::class.java.simpleName}${category.shortName}"
    }
}
