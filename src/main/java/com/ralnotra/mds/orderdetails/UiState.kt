/*
 * Screen states for order details that the loaders write into the view model's state flow.
 */
package com.ralnotra.mds.orderdetails

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

sealed class UiState {

    object Initial : UiState()

    object Loading : UiState()

    data class Data(
        val showLoyaltyMessage: Boolean,
        val orderValues: OrderValues,
        val mopRestaurant: MopRestaurant?
    ) : UiState()

    /**
     * error is null when the order is missing from the ongoing list.
     */
    data class Error(val error: Throwable? = null) : UiState()
}
