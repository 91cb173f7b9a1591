/*
 * Wraps one product item for the nested list; its comparison id joins a fixed prefix, the item
 * name and the customisation list's string form.
 */
package com.ralnotra.mds.delegates

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class OrderDetailSubItem(
    val orderDetailItem: OrderValues.Product.Item
) : AdapterDelegateItem {
    override fun comparisonId(): String = "OrderDetailItem${orderDetailItem.name}" +
        orderDetailItem.customization
}
