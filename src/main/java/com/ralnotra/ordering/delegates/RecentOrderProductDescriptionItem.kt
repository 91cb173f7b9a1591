/*
 * Wraps one recent-order product item for the list and identifies it by its name plus its
 * customization collection as text.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecentOrderProductDescriptionItem(val productItem: RecentOrder.Product.Item) : AdapterDelegateItem {
    override fun comparisonId(): String = "productItem${productItem.name}${productItem.customization}"
}
