/*
 * Replaces the view model's UI state with an error that carries the exception thrown by a flow.
 */
package com.ralnotra.mds.orderdetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ErrorStateCollector(private val viewModel: DeliveryOrderDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        viewModel.uiStateFlow.update {
            UiState.Error(exception)
        }
    }
}
