/*
 * Wraps a catalog lookup as a no-argument function, so a caller can run it later to fetch the bag
 * product's catalog item by its code.
 */
package com

import app.gmal.mop.mcd.order.builder.CART_ITEM_REFERENCE_SOURCE_MENU
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

internal class BagProductLookup(
    private val repository: RestaurantCatalogRepository,
    private val product: BagProduct,
    private val menuSource: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        if (menuSource) {
            val source = CART_ITEM_REFERENCE_SOURCE_MENU
        }
        // The lookup uses only the product code, with includeUnavailable set to true on every
        // call, and the menuSource flag leaves the call and its arguments unchanged.
        return repository.findItemById(
            productCode = product.productCode,
            includeUnavailable = true
        )
    }
}
