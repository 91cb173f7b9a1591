/*
 * Loads a stored address by id into editingAddress and merges its market components into
 * addressElements. It then publishes whatever buildAddressDetails returns. A missing address gives
 * AddressNotFoundError and a thrown error gives Error, both through one setUiState call.
 */
package com.ralnotra.mds.address.editornative

internal class LoadAddressCoroutine(
  private val viewModel: DeliveryAddressEditorViewModel,
  private val addressId: String,
) {

  suspend fun run() {
    val state = try {
      viewModel.editingAddress = viewModel.delivery.getAddressById(addressId)
      viewModel.editingAddress?.let { address ->
        viewModel.addressElements.apply {
          putAll(address.addressMarketComponents)
        }
        viewModel.buildAddressDetails()
      } ?: UiState.AddressState.AddressNotFoundError
    } catch (error: Throwable) {
      UiState.Error(error)
    }
    viewModel.setUiState(state)
  }
}
