/*
 * Wraps a catalog item, its list index and parent group, plus display flags, as an adapter list
 * item.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ProductListItem(val product: RestaurantCatalogItem,
                      val showCustomize: Boolean = false,
                      val showIsSelected: Boolean = false,
                      val showDivider: Boolean = true,
                      val index: Int,
                      val parentCategory: RestaurantCatalogGroup,
                      val shouldHideMealPriceInListing: Boolean = false) : AdapterDelegateItem {
    /**
     * Joins name, thumbnail URL, price and energy after a fixed prefix; the flags, index and
     * parent group don't affect the id.
     */
    override fun comparisonId(): String =
            "ProductListItem$${product.name}${product.thumbnailUrl}${product.price}${product.energy}"
}
