package com.ralnotra.mds.deliverytracking

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each ongoing-orders emission into Data for the order with the original check-in code.
 */
internal class OrderValuesCollector(
    private val orderValues: OrderValues,
    private val viewModel: DeliveryTrackingViewModel
) : FlowCollector<List<OrderValues>> {
    override suspend fun emit(value: List<OrderValues>) {
        // Falls back to the initially loaded order when it is no longer among the ongoing ones
        val selectedOrder = value.find { it.checkInCode == orderValues.checkInCode } ?: orderValues
        viewModel.uiStateFlow.value = UiState.Data(orderValues = selectedOrder)
    }
}
