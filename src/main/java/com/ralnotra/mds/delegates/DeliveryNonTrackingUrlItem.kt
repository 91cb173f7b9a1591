/*
 * Wraps an order's values as one row whose comparison id varies only with the delivery status,
 * including a null status.
 */
package com.ralnotra.mds.delegates

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class DeliveryNonTrackingUrlItem(
    val orderValues: OrderValues,
) : AdapterDelegateItem {

    override fun comparisonId(): String =
        "DeliveryNonTrackingUrlItem${orderValues.deliveryInformation?.status}"
}
