/*
 * Holds a section's recent orders and how many of them to show, as a single adapter item. Item
 * identity rests on a comparison id built from the limit and the list size, while content equality
 * also compares the orders themselves.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecentOrdersItem(val recentOrders: List<RecentOrder>, val recentOrdersLimit: Int = Int.MAX_VALUE) :
    AdapterDelegateItem {
    
    /**
     * With a limit of 3 and 5 orders, the id is "RecentOrdersItem35".
     */
    override fun comparisonId(): String = "RecentOrdersItem$recentOrdersLimit${recentOrders.size}"

    override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
        return super.isItemTheSame(item)
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        // Content equality rests on the comparison id and the orders themselves.
        return this.comparisonId() == otherItem.comparisonId() &&
            otherItem is RecentOrdersItem && recentOrders == otherItem.recentOrders
    }

    override val spanSize: Int get() {
        return super.spanSize
    }
}
