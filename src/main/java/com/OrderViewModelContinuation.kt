/*
 * Suspends on the view model's updateRestaurantSelection with the given value and returns its
 * result.
 */
package com

import com.ralnotra.ordering.viewmodel.OrderViewModel

internal suspend fun OrderViewModelContinuation(
    orderViewModel: OrderViewModel,
    value: Int,
): Any? {
    return (orderViewModel).updateRestaurantSelection(value)
}
