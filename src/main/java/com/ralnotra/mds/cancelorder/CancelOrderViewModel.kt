/*
 * Drives a cancel-order screen through one state flow of UiState, which observers read as
 * LiveData. Construction moves the state from Loading to Data. cancelDeliveryOrder sets Loading,
 * runs the cancel call in viewModelScope, and maps true to CancelledOrderData, false to
 * FailedCancelledOrderData and any throwable to Error. refreshOrder leaves the state untouched.
 */
package com.ralnotra.mds.cancelorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.clientmodels.CancelDetails
import com.ralnotra.core.utils.getOrThrow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mcdonalds.core.rx.AutoDisposeViewModel

class CancelOrderViewModel(val order: Order) : AutoDisposeViewModel() {
    internal val stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Each call wraps the same flow in a new LiveData, which delivers the current state once it
     * becomes active.
     */
    internal fun uiState(): LiveData<UiState> = stateFlow.asLiveData()

    init {
        stateFlow.update { UiState.Data }
    }

    fun cancelDeliveryOrder(cancelDetails: CancelDetails) {
        stateFlow.update { UiState.Loading }
        viewModelScope.launch {
            stateFlow.update { UiState.Loading }
            try {
                val response = order.cancelDeliveryOrder(cancelDetails).getOrThrow()
                if(response) {
                    stateFlow.update { UiState.CancelledOrderData(cancelDetails) }
                } else {
                    stateFlow.update { UiState.FailedCancelledOrderData }
                }
            } catch (error: Throwable) {
                stateFlow.update { UiState.Error(error) }
            }
        }
    }

    internal suspend fun refreshOrder(orderId: String?) : Boolean {
        // A null id skips the order call and returns false, while anything getOrThrow throws
        // reaches the caller.
        orderId?.let { id ->
            val response = order.refreshOrder(id).getOrThrow()
            return response
        }
        return false
    }
}
