/*
 * Wraps one recent-order product for a list and identifies it by a fixed prefix joined with the
 * product's name and thumbnail URL.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecentOrderSubItem(val product: RecentOrder.Product) : AdapterDelegateItem {
    override fun comparisonId(): String = ComparisonIdUtil.concatThreeStrings("RecentOrder", product.name, product.thumbnailUrl)
}
