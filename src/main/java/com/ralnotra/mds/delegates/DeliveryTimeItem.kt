/*
 * An immutable row model for the delivery-time list, which DeliveryTimeDelegate reads to choose
 * the card variant, the selection styling and the schedule alert.
 */
package com.ralnotra.mds.delegates

import androidx.compose.runtime.internal.StabilityInferred
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class DeliveryTimeItem(
    val time: String,
    val deliveryTimeType: DeliveryTimeType,
    val isSelected: Boolean = false,
    val deliveryStatus: DeliveryStatus? = null,
) : AdapterDelegateItem {

    /**
     * Concatenates a fixed prefix with the time, the type name and the selection flag, e.g.
     * "DeliveryTimeItem12:30SCHEDULE_ORDERtrue". deliveryStatus is left out, so items that differ
     * only in status share an id.
     */
    override fun comparisonId() = "DeliveryTimeItem" + this.time + this.deliveryTimeType.name + this.isSelected
}
