/*
 * A list entry wrapping a bag product, with flags for showing remove, quantity and edit controls.
 */
package com.ralnotra.ordering.delegates

import androidx.compose.runtime.internal.StabilityInferred
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class BagItem(
    val product: BagProduct,
    val showRemove: Boolean = true,
    val showQuantity: Boolean = true,
    val showEdit: Boolean = true
) : AdapterDelegateItem {
    /**
     * The id changes with quantity, name, price, sub-items or validation status, not just the
     * uuid; the show flags are left out.
     */
    override fun comparisonId() = "BagItem${product.uuid}${product.quantity}${product.name}${product.price}${product.items}${product.validationStatus}"
}
