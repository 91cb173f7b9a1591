/*
 * Models the pickup order details screen as loading, loaded details with an optional restaurant,
 * or an error carrying its Throwable.
 */
package com.ralnotra.ordering.checkout.pickup.orderdetails

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

sealed interface UiState {
    object Loading : UiState

    data class OrderDetails(
        val orderValues: OrderValues,
        val restaurant: MopRestaurant? = null,
        val showLoyaltyMessage: Boolean,
    ) : UiState

    data class Error(val th: Throwable) : UiState
}
