/*
 * Wraps a product for the size carousel row and identifies it by the ids of its item's options.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SizeSelectorCarouselItem(
    val product: Product
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "SizeSelectorCarouselItem${product.item.options.joinToString { it.id.toString() }}"
    }
}
