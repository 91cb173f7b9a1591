/*
 * Wraps a catalog product with its carousel index and parent group; comparisonId uses only
 * thumbnail URL, name and price, so index and group never change it.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class CarouselProductItem(
    val product: RestaurantCatalogItem,
    val index: Int,
    val parentCategory: RestaurantCatalogGroup
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "CarouselProductItem${product.thumbnailUrl}${product.name}${product.price}"
    }
}
