/*
 * Calls selectDeliveryRestaurant with 0 on the given order view model.
 */
package com

import com.ralnotra.ordering.viewmodel.OrderViewModel

suspend fun DeliveryRestaurantContinuation(model: OrderViewModel) {
    model.selectDeliveryRestaurant(0)
}
