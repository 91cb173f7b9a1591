/*
 * Holds the data for one timeline row and gives the adapter an identity string built from all
 * three of its fields.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliverySubNonTrackingUrlItem(
    internal val currentStep: Int,
    internal val deliverySteps: DeliverySteps,
    internal val isScheduledOrder: Boolean
) : AdapterDelegateItem {

    /**
     * Example: step 2, PreparingOrder and not scheduled gives
     * "DeliverySubNonTrackingUrlItem:2PreparingOrderfalse".
     */
    override fun comparisonId() = "DeliverySubNonTrackingUrlItem:" +
            currentStep +
            deliverySteps.name +
            isScheduledOrder
}
