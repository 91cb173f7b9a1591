/*
 * List item for one menu type and whether it is the current menu.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class MenuOptionItem(val menuType: RestaurantCatalogMenuType, val isSelected: Boolean = false) : AdapterDelegateItem {
    /**
     * Includes isSelected, so changing the selection gives a new id and the row is treated as a
     * different item.
     */
    override fun comparisonId(): String {
        return "${MenuOptionItem::class.java.simpleName}${menuType.shortName}$isSelected"
    }
}
