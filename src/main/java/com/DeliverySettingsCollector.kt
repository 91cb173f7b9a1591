/*
 * Collects one of three delivery flows from the view model into a UiStateCollector, with mode
 * choosing the flow, its error handling and the collector's index, and any mode other than 0 or 1
 * taking the addresses branch. invoke suspends until the chosen flow completes or fails outside
 * its catch.
 */
package com

import com.ralnotra.compose.ui.utils.DebugLogStorage
import com.ralnotra.mds.deliverysettings.DeliverySettingsViewModel
import com.ralnotra.mds.deliverysettings.ErrorEmitter
import com.ralnotra.mds.scheduledTimeInUtc
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class DeliverySettingsCollector(val viewModel: DeliverySettingsViewModel, val mode: Int) {
    suspend operator fun invoke() {
        when (mode) {
            // Combine emits only after all four sources have emitted once, then passes the latest
            // values to CreateDataUiStateReference on every new emission; upstream errors go to
            // ErrorEmitter.
            0 -> combine(
                viewModel.editModeFlow,
                viewModel.delivery.addresses,
                viewModel.delivery.selectedDeliveryAddressFlow(),
                scheduledTimeInUtc(viewModel.delivery),
                CreateDataUiStateReference(
                    5,
                    viewModel,
                    DeliverySettingsViewModel::class.java,
                    "createDataUiState",
                    "createDataUiState(ZLjava/util/List;Lapp/gmal/mop/mcd/delivery/clientmodels/MCMAddress;Ljava/lang/String;)Lcom/ralnotra/mds/deliverysettings/UiState;",
                    4
                )
            ).catch(ErrorEmitter(3, null)).collect(UiStateCollector(viewModel, 0))
            // Errors here are only logged and the flow then ends; catch covers upstream failures,
            // not exceptions thrown inside the collector.
            1 -> viewModel
                .delivery
                .selectedDeliveryAddressFlow()
                .catch { error -> DebugLogStorage.addLog("SelectedDeliveryAddress: $error") }
                .collect(UiStateCollector(viewModel, 1))
            else -> viewModel
                .delivery
                .addresses
                .catch(MultiBodySuspendLambda(3, 1, null))
                .collect(UiStateCollector(viewModel, 2))
        }
    }
}
