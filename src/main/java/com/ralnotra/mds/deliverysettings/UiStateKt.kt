/*
 * Helpers that check whether the delivery settings screen has reached a finished state.
 */
@file:JvmName("UiStateKt")

package com.ralnotra.mds.deliverysettings

/**
 * Loading and Error always give false; Data needs edit mode off, at least one address, and a
 * non-null selected address in SELECTED.
 */
fun UiState.isDeliverySettingsDone() = this is UiState.Data
    && !editMode
    && addresses.isNotEmpty()
    && selectedAddressWithState.address != null
    && selectedAddressWithState.state == UiState.Data.AddressState.SELECTED

/**
 * Checks only the state, so a null address marked UNAVAILABLE still counts.
 */
fun UiState.Data.isDeliveryUnavailable() = selectedAddressWithState.state == UiState.Data.AddressState.UNAVAILABLE
