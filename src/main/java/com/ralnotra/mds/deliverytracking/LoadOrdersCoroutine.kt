/*
 * Refreshes orders, looks up the order for checkInCode, then publishes ongoing-order updates
 * through OrderValuesCollector until that flow ends.
 */
package com.ralnotra.mds.deliverytracking

import com.ralnotra.core.utils.getOrThrow
import kotlinx.coroutines.flow.catch

internal suspend fun DeliveryTrackingViewModel.loadOrdersCoroutine() {
    runCatching {
        order.refreshOrders()
        // A null lookup result makes requireNotNull throw, which onFailure turns into
        // UiState.Error.
        val orderValues = requireNotNull(order.orderValues(checkInCode).getOrThrow())
        order.allOngoingOrderValues().catch { uiStateFlow.value = UiState.Error(it) }
            .collect(OrderValuesCollector(orderValues, this))
    }.onFailure { uiStateFlow.value = UiState.Error(it) }
}
