/*
 * Identifies a product's customizations row by the product's item id.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ProductCustomizationsItem(val product: Product) : AdapterDelegateItem {
    override fun comparisonId() = "${product.item.id}ProductCustomizationsItem"
    /**
     * Always false, so every comparison reports changed content and the row is rebound.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem) = false
}
