/*
 * A UiState subtype carrying the address list, edit-mode and address-limit flags, the current
 * selection and an optional scheduled time; editMode defaults to false.
 */
package com.ralnotra.mds.deliverysettings

import com.Address
import com.UiState

data class `UiState$Data`(
    val editMode: Boolean = false,
    val addresses: List<Address>,
    val isAddressLimitReached: Boolean,
    val selectedAddressWithState: AddressSelection,
    val scheduledTime: String?
) : UiState() {

    /**
     * Overridden so the text starts with Data rather than the backticked class name.
     */
    override fun toString(): String =
        "Data(editMode=$editMode, addresses=$addresses, isAddressLimitReached=$isAddressLimitReached, " +
            "selectedAddressWithState=$selectedAddressWithState, scheduledTime=$scheduledTime)"

    enum class SelectionStatus { NONE, PRE_SELECTED, LOADING, SELECTED, UNAVAILABLE }
}
