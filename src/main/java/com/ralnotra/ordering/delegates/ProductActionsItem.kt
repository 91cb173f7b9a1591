/*
 * Holds one product action row's data: the product, visibility flags for the picker and button, an
 * enabled flag and the picker's maximum.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ProductActionsItem(val product: Product, val showQuantity: Boolean = true,
                         val showCustomize: Boolean = true, val isEnabled: Boolean = true,
                         val maxQuantity: Int
) : AdapterDelegateItem {
    /**
     * For example, quantity 2 with customize shown and the row disabled gives
     * "ProductActions2truefalse"; showQuantity and maxQuantity do not change the id.
     */
    override fun comparisonId() = "ProductActions${product.quantity}$showCustomize$isEnabled"
}
