package com.ralnotra.mds.deliverysettings

import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import com.ralnotra.core.utils.getOrThrow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Updates the state of an address after checking whether delivery is available for it.
 */
class AddressStateUpdateLambda(
    private val viewModel: DeliverySettingsViewModel,
    private val addressKey: String,
    private val forceRefresh: Boolean
) {
    /**
     * Calls the delivery options API to check whether delivery is available at the address.
     * Moves the address state from "loading" to "selected" or "unavailable".
     */
    suspend fun invoke() {
        // Each call first marks the address as loading, so a repeated check resets any earlier
        // selected or unavailable state.
        try {
            viewModel.setAddressState(
                addressKey,
                UiState.Data.AddressState.LOADING,
                error = null,
                forceRefresh
            )
            // getOrThrow turns a failed result into an exception, so the catch below marks the
            // address unavailable with that error.
            val isOptionAvailable = viewModel.delivery.fetchDeliveryOption().getOrThrow()
            // A successful option fetch alone is not enough; the delivery status must also be
            // Available.
            if (isOptionAvailable && viewModel.delivery.deliveryStatus() is DeliveryStatus.Available) {
                viewModel.setAddressState(addressKey,
                    UiState.Data.AddressState.SELECTED,
                    error = null,
                    forceRefresh
                )
            } else {
                viewModel.setAddressState(addressKey,
                    UiState.Data.AddressState.UNAVAILABLE,
                    error = null,
                    forceRefresh
                )
            }
        } catch (ex: CancellationException) {
            viewModel.selectingAddressIsInProgress.value = false
            throw ex
        } catch (ex: Throwable) {
            viewModel.setAddressState(
                addressKey,
                UiState.Data.AddressState.UNAVAILABLE,
                ex,
                forceRefresh
            )
        }
        // Reached after both the try and the catch, so the in-progress flag is cleared however the
        // check ended.
        viewModel.selectingAddressIsInProgress.value = false
    }
}
