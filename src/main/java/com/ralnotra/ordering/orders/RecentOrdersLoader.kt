package com.ralnotra.ordering.orders

import com.ralnotra.ordering.orders.RecentOrdersViewModel.UiState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import mcdonalds.dataprovider.recentOrdersAvailableNow

/**
 * Loads the recent orders into the view model's state, or sets an empty state
 * when the user is not logged in.
 */
internal class RecentOrdersLoader(private val viewModel: RecentOrdersViewModel) {

    private val catchHandler = RecentOrdersCatchHandler()

    suspend fun load() {
        // Only an explicit true counts as logged in. False or null both fall through to the empty
        // state.
        if (viewModel.userPrefManager.getLoginSubject().value == true)
            //Get the list of recent orders.
            viewModel.order.recentOrdersAvailableNow().catch {
                // run puts the handler in scope so its collector extension can be invoked from
                // inside catch.
                catchHandler.run {
                    invoke(it)
                }
            }.collect(RecentOrdersListCollector(viewModel))
        else
            // User not logged in, Show empty state
            viewModel.stateFlow.update { UiState.Data(recentOrders = emptyList()) }
    }
}
