/*
 * Wraps the ongoing orders shown in one row and gives list diffing an id built from their delivery
 * statuses, their count and their order ids.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OngoingOrdersItem(
    val ongoingOrderValues: List<OrderValues>
) : AdapterDelegateItem {

    /**
     * Both joins use ", " as the separator. For example, two orders without delivery information
     * and with ids a and b give "OngoingOrdersItem, 2a, b". A change in any status or id therefore
     * changes the id.
     */
    override fun comparisonId(): String =
        "OngoingOrdersItem" +
            ongoingOrderValues.joinToString { it.deliveryInformation?.status?.toString().orEmpty() } +
            ongoingOrderValues.size +
            ongoingOrderValues.joinToString { it.orderId.orEmpty() }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean =
        comparisonId() == otherItem.comparisonId()
}
