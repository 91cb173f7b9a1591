/*
 * Wraps a RecentOrder for the delegate list, keyed for comparison by its order id.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecentOrderItem(val order: RecentOrder) : AdapterDelegateItem {

    override fun comparisonId(): String =
        "RecentOrder${order.recentOrderId}"
}
