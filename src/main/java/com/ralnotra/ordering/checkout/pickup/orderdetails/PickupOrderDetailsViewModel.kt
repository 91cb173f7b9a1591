/*
 * Loads one pickup order's details once, when the view model is created, and publishes the outcome
 * as a UiState stream that starts at Loading. The init coroutine refreshes orders, looks up the
 * order by checkInCode, then fetches its restaurant and the loyalty-message flag. It then sets the
 * state once, to either OrderDetails or Error.
 */
package com.ralnotra.ordering.checkout.pickup.orderdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.order.Order
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.utils.isLoyaltyPointsRewardMessageEnabled
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.ordering.OrderingRepository

class PickupOrderDetailsViewModel(
    private val checkInCode: String,
    private val order: Order,
    private val accountRepository: AccountRepository,
    private val orderingRepository: OrderingRepository
) : ViewModel() {
    /**
     * Starts at Loading so observers have a value before loading finishes. The only write is the
     * update at the end of init.
     */
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)

    init {
        viewModelScope.launch(exceptionLogger) {
            val uiState = try {
                // refreshOrders completes before orderValues is read. An exception from it, from
                // the lookup or from getRestaurantData ends in UiState.Error.
                order.refreshOrders()
                // A null result becomes an IllegalArgumentException from requireNotNull, which the
                // catch below also maps to Error.
                val orderValues = requireNotNull(order.orderValues(checkInCode).getOrThrow())
                val restaurant = orderingRepository.getRestaurantData(orderValues.restaurantId)
                UiState.OrderDetails(
                    orderValues = orderValues,
                    restaurant = restaurant,
                    showLoyaltyMessage = accountRepository.isLoyaltyPointsRewardMessageEnabled()
                )
            } catch (e: Throwable) {
                UiState.Error(e)
            }
            uiStateFlow.update { uiState }
        }
    }

    /**
     * Each call wraps the same flow in a new LiveData, so a late observer still receives the
     * current state.
     */
    fun uiState(): LiveData<UiState> = uiStateFlow.asLiveData()
}
