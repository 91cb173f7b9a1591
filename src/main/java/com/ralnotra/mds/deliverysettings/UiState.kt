/*
 * Defines the three screen states. Loading shows before data arrives, Error wraps a thrown
 * exception, and Data holds the addresses, the limit flag, the selected address with its
 * per-address state and the scheduled time.
 */
package com.ralnotra.mds.deliverysettings

import androidx.annotation.Keep

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress

sealed class UiState {
    object Loading : UiState()

    @Keep
    data class Error(val error: Throwable) : UiState()

    @Keep
    data class Data(
        val editMode: Boolean = false,
        val addresses: List<MCMAddress>,
        val isAddressLimitReached: Boolean,
        val selectedAddressWithState: AddressWithState,
        val scheduledTime: String?,
    ) : UiState() {

        /**
         * A plain class rather than a data class, so two instances are equal only when they are
         * the same object.
         */
        class AddressWithState(
            val address: MCMAddress?,
            val state: AddressState,
            val throwable: Throwable? = null,
            val requestFocus: Boolean = false,
        )

        /**
         * Steps a selected address can take, from NONE or PRE_SELECTED to SELECTED or UNAVAILABLE.
         */
        enum class AddressState {
            NONE,
            PRE_SELECTED,
            LOADING,
            SELECTED,
            UNAVAILABLE,
        }
    }
}
