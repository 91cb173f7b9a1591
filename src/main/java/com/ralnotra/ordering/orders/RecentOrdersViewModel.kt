/*
 * Holds the recent-orders screen state in a MutableStateFlow that starts as Loading. In init it is
 * replaced once, by Data holding the first list from order.recentOrders(), or by Error if that
 * throws. The fragment reads the state through uiState() as LiveData. Add-to-bag work runs in
 * AddRecentOrderToBag, which is handed this view model. The resulting one-shot flags on Data are
 * cleared by resetAddToBagState.
 */
package com.ralnotra.ordering.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import com.ralnotra.mds.exceptionLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.UserPrefManager

internal class RecentOrdersViewModel(
    internal val userPrefManager: UserPrefManager,
    internal val order: Order,
) : ViewModel() {

    @JvmField
    internal val stateFlow = MutableStateFlow<UiState>(UiState.Loading)

    init {
        viewModelScope.launch(exceptionLogger) {
            // Only the first emission is taken, so later changes to the recent orders do not reach
            // this screen.
            stateFlow.value = try {
                UiState.Data(order.recentOrders().first())
            } catch (e: Exception) {
                UiState.Error(e)
            }
        }
    }

    /** The bag's answer decides the outcome (added, failed or full), as [AddRecentOrderToBag] reads it. */
    fun addRecentOrderToBag(orderId: String) {
        viewModelScope.launch(exceptionLogger) { AddRecentOrderToBag(this@RecentOrdersViewModel, orderId)() }
    }

    // Clears the one-shot add-to-bag flags once the screen has handled them
    fun resetAddToBagState() = viewModelScope.launch {
        // In Loading or Error there are no flags to clear, so the reset does nothing.
        val current = stateFlow.value as? UiState.Data ?: return@launch
        stateFlow.value = current.copy(addToBagSuccess = false, addToBagError = false, addToBagOverflow = false)
    }

    /**
     * Each call wraps the flow in a new LiveData; the fragment calls this once per view.
     */
    fun uiState(): LiveData<UiState> = stateFlow.asLiveData()

    internal sealed class UiState {
        object Loading : UiState()
        data class Error(val error: Throwable) : UiState()
        data class Data(
            val recentOrders: List<RecentOrder>,
            val addToBagSuccess: Boolean = false,
            val addToBagError: Boolean = false,
            val addToBagOverflow: Boolean = false,
        ) : UiState()
    }
}
