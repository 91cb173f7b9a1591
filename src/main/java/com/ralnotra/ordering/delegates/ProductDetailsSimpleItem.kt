/*
 * Wraps a catalog product as an adapter item identified by its item id.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ProductDetailsSimpleItem(val product: Product): AdapterDelegateItem {
    override fun comparisonId(): String = "${product.item.id}" + "ProductDetailsSimple"

    /**
     * Equal comparison ids count as the same content, whatever the product's other values.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean =
            comparisonId() == otherItem.comparisonId()
}
