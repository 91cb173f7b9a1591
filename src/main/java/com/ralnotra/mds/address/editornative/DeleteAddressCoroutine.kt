package com.ralnotra.mds.address.editornative

internal class DeleteAddressCoroutine(
  private val viewModel: DeliveryAddressEditorViewModel,
  private val addressId: String,
) {

  suspend fun run() {
    viewModel.delivery.removeAddress(addressId)

    // The selected address was removed, so drop its cached restaurant
    if (viewModel.delivery.selectedDeliveryAddress()?.id == addressId) {
      viewModel.order.cacheDeliveryRestaurant(-1)
    }

    // Sent after the removal and any cache reset, whether or not the address was selected.
    viewModel.setUiState(UiState.AddressState.AddressDeleted)
  }
}
