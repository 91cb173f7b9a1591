/*
 * Turns each emitted list of ongoing orders into a UI state for one order, picked by its check-in
 * code.
 */
package com.ralnotra.mds.orderdetails

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.ralnotra.mds.utils.isLoyaltyPointsRewardMessageEnabled
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

internal class OrderValuesCollector(
    private val viewModel: DeliveryOrderDetailsViewModel,
    private val orderValues: OrderValues,
    private val mopRestaurant: MopRestaurant?
) : FlowCollector<List<OrderValues>> {

    override suspend fun emit(value: List<OrderValues>) {
        // Find the ongoing order that matches this order's check-in code
        val liveOrder = value.firstOrNull {
            it.checkInCode == orderValues.checkInCode
        }
        if (liveOrder != null) {
            // Data holds the live entry, not the values loaded first, so each emission refreshes
            // what is shown; the loyalty flag is read again each time.
            viewModel.uiStateFlow.update {
                UiState.Data(
                    viewModel.accountRepository.isLoyaltyPointsRewardMessageEnabled(),
                    liveOrder,
                    mopRestaurant
                )
            }
        } else {
            // When the order is absent, for example in an empty list, the state becomes an error
            // with no cause.
            viewModel.uiStateFlow.update {
                UiState.Error()
            }
        }
    }

}
