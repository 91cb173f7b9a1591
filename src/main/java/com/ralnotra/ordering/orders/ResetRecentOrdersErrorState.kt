package com.ralnotra.ordering.orders

import com.ralnotra.ordering.orders.RecentOrdersViewModel.UiState
import kotlinx.coroutines.flow.update

/**
 * Resets the add-to-bag result state of the recent orders, that is
 * - [UiState.Data.addToBagSuccess]
 * - [UiState.Data.addToBagError]
 *
 * [UiState.Data.addToBagOverflow] is left as it is.
 */
internal class ResetRecentOrdersErrorState(private val viewModel: RecentOrdersViewModel){
    operator fun invoke(){
        val state = viewModel.stateFlow.value
        // Non-Data states carry no add-to-bag flags, so they are left as they are.
        if (state is UiState.Data) {
            viewModel.stateFlow.update {
                if (it is UiState.Data) it.copy(addToBagError = false, addToBagSuccess = false) else it
            }
        }
    }
}
