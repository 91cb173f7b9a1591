/*
 * Wraps one order product as a list item, identified by class name, product name, image URL and
 * items concatenated.
 */
package com.ralnotra.mds.delegates

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class OrderDetailItem(val product: OrderValues.Product) :
    AdapterDelegateItem {
    override fun comparisonId() =
        "${OrderDetailItem::class.java.simpleName}${product.name}${product.imageUrl}${product.items}"
}
