package com.ralnotra.mds.cancelorder

class RefreshOrderLambda (private val fragment: CancelOrderBottomSheetFragment, private val state: UiState) {
    // Refreshes the cancelled order; the result is not used.
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        // The state must be CancelledOrderData; any other state makes this cast throw.
        val order = state as UiState.CancelledOrderData
        viewModel.refreshOrder(order.cancelDetails.orderId)
    }
}
