/*
 * Adapter item for one featured product within a parent catalog group, carrying its position and
 * display flags.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FeaturedProductListItem(
    val product: RestaurantCatalogItem,
    val showDivider: Boolean = true,
    val index: Int,
    val parentCategory: RestaurantCatalogGroup,
    val shouldHideMealPriceInListing: Boolean = false
) : AdapterDelegateItem {

    /**
     * A literal "$" comes before the thumbnail, price and energy. showDivider, index,
     * parentCategory and the price-hiding flag are left out of the id.
     */
    override fun comparisonId() =
        "FeaturedProductListItem${product.name}$${product.thumbnailUrl}$${product.price}$${product.energy}"
}
