/*
 * Adapter item that wraps a catalog Product with optional link and button labels. Its comparison
 * id is built from the product id.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ProductDetailsItem(
    val product: Product,
    val linkText: String? = null,
    val buttonText: String? = null
) : AdapterDelegateItem {
    override fun comparisonId() = "${product.item.id}ProductDetails"
}
