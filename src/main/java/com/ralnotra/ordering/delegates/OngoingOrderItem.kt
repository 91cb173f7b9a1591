/*
 * Wraps an order's values as an adapter item for the ongoing-order delegate.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OngoingOrderItem(val orderValues: OrderValues) : AdapterDelegateItem {

    /**
     * Builds the id from a tag, the check-in code and the nullable delivery-status name.
     */
    override fun comparisonId(): String = ComparisonIdUtil.concatThreeStrings("OngoingOrderItem", orderValues.checkInCode, orderValues.deliveryInformation?.status?.name)
}
