package com

import com.ralnotra.ordering.base.OrderingBaseFragmentLce

/**
 * The ordering base's answer to the limited delivery restaurants screen opened on changing the address (kind 5, from
 * [OrderingLceAction] 1): true when the customer went on from the list to order, which goes on to the delivery settings
 * as a change of address does; false (back) leaves the screen as it was.
 */
class OrderingLceCallback(private val fragment: OrderingBaseFragmentLce, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(selectedNearRestaurant: Boolean) {
        if (selectedNearRestaurant) {
            fragment.checkNavigateToDeliverySettings()
        }
    }
}
