/*
 * Forwards the flag and a nullable reserved offer to the fragment's suspending selectRestaurant
 * and returns whatever it produces.
 */
package com

import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import mcdonalds.dataprovider.ordering.model.ReservedOffer

internal suspend fun PickupSelectRestaurantContinuation(
    orderingBaseFragmentLce: OrderingBaseFragmentLce,
    flag: Boolean,
    reservedOffer: ReservedOffer?,
): Any? {
    return orderingBaseFragmentLce.selectRestaurant(flag, reservedOffer)
}
