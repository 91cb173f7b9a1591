package com.ralnotra.ordering.orders

import com.ralnotra.ordering.orders.RecentOrdersViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

class RecentOrdersCatchHandler {
    /**
     * Declared as an extension on the collector so it can be called with the catch block's
     * receiver in scope.
     */
    suspend fun FlowCollector<*>.invoke(
        cause: Throwable
    ) {
        // The empty state is only built, not emitted, so the error is swallowed.
        UiState.Data(recentOrders = emptyList())
    }
}
