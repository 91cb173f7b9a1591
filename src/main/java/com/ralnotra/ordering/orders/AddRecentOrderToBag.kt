/*
 * Adds one recent order to the bag through the view model's order source and turns the reply into
 * a flag on the Data state. getOrThrow unwraps the reply, and a thrown error ends the same way as
 * a null reply, by setting addToBagError. A state that is not Data is returned unchanged on every
 * path, so no flag is set before the orders have loaded.
 */
package com.ralnotra.ordering.orders

import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.ordering.orders.RecentOrdersViewModel.UiState
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class AddRecentOrderToBag(
    private val viewModel: RecentOrdersViewModel,
    private val orderId: String
) {
    /**
     * Each call sends one request for orderId, and no flag it sets is cleared here.
     */
    suspend operator fun invoke() {
        try {
            viewModel.order.addRecentOrderToBag(recentOrderId = orderId).getOrThrow<Boolean>().let { added ->
                val state = viewModel.stateFlow.value
                // The state is read once up front and checked again inside update, because update
                // may retry with a newer state; the inner cast returns that newer state as it is
                // when it is no longer Data.
                if (state is UiState.Data) {
                    viewModel.stateFlow.update { current ->
                        val state = current as? UiState.Data ?: return@update current
                        // True sets success, null sets error, false sets overflow; each outcome
                        // sets exactly one flag on the current state.
                        when (added) {
                            true -> {
                                state.copy(
                                    addToBagSuccess = true
                                )
                            }
                            null -> {
                                // Null Response corresponds to error case during add to bag.
                                Timber.tag("RecentOrders")
                                    .d("Error adding recent order id=$orderId to bag")
                                state.copy(
                                    addToBagError = true
                                )
                            }
                            else -> {
                                // A false response flags the bag overflow.
                                state.copy(
                                    addToBagOverflow = true
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.tag("RecentOrders").d(e, "Error adding recent order id=$orderId to bag")
            viewModel.stateFlow.update { current ->
                (current as? UiState.Data)?.copy(addToBagError = true) ?: current
            }
        }
    }
}
