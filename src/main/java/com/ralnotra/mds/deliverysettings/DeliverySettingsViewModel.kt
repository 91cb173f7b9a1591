/*
 * Turns the delivery service's address list, selected address and scheduled time, plus a local
 * edit-mode flag, into one UiState that is published as LiveData. The init block starts three
 * collectors in viewModelScope. The main one combines the four sources into a fresh Data state, or
 * an Error state. The other two patch the address list into an existing Data state and record the
 * SELECTED state for each selected address. The addressStates map is shared by the selection
 * collector, setAddressState and createDataUiState, so a stored per-address state survives each
 * rebuild. selectAddress uses selectingAddressFlow as a flag that blocks another selection until
 * the selected-address flow emits.
 */
package com.ralnotra.mds.deliverysettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress

import com.ralnotra.mds.deliverysettings.UiState.Data.AddressState
import com.ralnotra.mds.deliverysettings.UiState.Data.AddressWithState
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.scheduledTimeInUtc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_maxAddresses

class DeliverySettingsViewModel(
    val config: ConfigurationManager,
    val delivery: Delivery,
) : ViewModel() {

    private val editModeFlow = MutableStateFlow(false)
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Keyed by address id. Entries are written at selection and in setAddressState, and nothing in
     * this class removes them.
     */
    private val addressStates = mutableMapOf<String, AddressWithState>()

    private val selectingAddressFlow = MutableStateFlow(false)
    /**
     * Returns the mutable flow itself, so callers can also change the in-progress flag.
     */
    val selectingAddressIsInProgress: MutableStateFlow<Boolean>
        get() = selectingAddressFlow

    /**
     * Each call wraps the flow in a new LiveData, which collects only while it has active
     * observers.
     */
    fun uiState(): LiveData<UiState> = uiStateFlow.asLiveData()

    init {
        viewModelScope.launch(exceptionLogger) {
            // Only patches a state that is already Data; while Loading or Error the list is
            // ignored. With a limit of 5, a list of 5 addresses sets isAddressLimitReached to
            // true.
            delivery.getAddresses().collect { addresses ->
                uiStateFlow.update { state ->
                    if (state is UiState.Data) {
                        state.copy(
                            addresses = addresses,
                            isAddressLimitReached = addresses.size >= config.delivery_maxAddresses,
                        )
                    } else state
                }
            }
        }
        viewModelScope.launch(exceptionLogger) {
            delivery.selectedDeliveryAddressFlow().collect {
                // Any emission, null included, ends an in-progress selection, so selectAddress
                // accepts calls again.
                selectingAddressFlow.compareAndSet(expect = true, update = false)
                if (it != null) {
                    // Overwrites any PRE_SELECTED or error state stored for this id with SELECTED.
                    addressStates[it.id] = AddressWithState(it, AddressState.SELECTED)
                }
            }

        }
        viewModelScope.launch(exceptionLogger) {
            // combine waits until all four flows have emitted once, so the state stays Loading
            // until then. After that, every emission rebuilds Data from scratch.
            combine(editModeFlow, delivery.getAddresses(), delivery.selectedDeliveryAddressFlow(), delivery.scheduledTimeInUtc()) { editMode, addresses, selectedAddress, scheduledTime ->
                createDataUiState(editMode, addresses, selectedAddress, scheduledTime)
            }.catch {
                // An exception from any source or from createDataUiState becomes an Error state,
                // and this collection then ends.
                emit(UiState.Error(it))
            }.collect {
                uiStateFlow.value = it
            }
        }
    }

    /**
     * editMode is forced off when there are no addresses. A null selected address finds no stored
     * entry and yields AddressWithState(null, NONE).
     */
    private fun createDataUiState(
        editMode: Boolean,
        addresses: List<MCMAddress>,
        selectedAddress: MCMAddress?,
        scheduledTime: String?,
    ): UiState = UiState.Data(
        editMode = editMode && addresses.isNotEmpty(),
        addresses = addresses,
        isAddressLimitReached = addresses.size >= config.delivery_maxAddresses,
        // a stored state for the selected address wins over the default one
        selectedAddressWithState = addressStates[selectedAddress?.id]
            ?: AddressWithState(selectedAddress, AddressState.NONE),
        scheduledTime = scheduledTime,
    )

    fun closeEditMode() {
        // The swap uses the value just read, so the loop repeats only if another writer changed
        // the flag in between; the result is always false.
        while (!editModeFlow.compareAndSet(editModeFlow.value, false)) {
            // retry until the swap succeeds
        }
    }

    fun toggleEditMode() {
        editModeFlow.update { !it }
    }

    fun selectAddress(addressId: String, forceRequestFocus: Boolean = false) {
        // Calls made while a selection is in progress return without effect.
        if (!selectingAddressFlow.value) {
            while (!selectingAddressFlow.compareAndSet(
                    expect = selectingAddressFlow.value,
                    update = true
                )
            ) {
                // retry until the swap succeeds
            }

            // This only takes effect when addressId is already the selected address in a Data
            // state; selecting "B" while "A" is shown leaves the state unchanged.
            setAddressState(
                addressId = addressId,
                addressState = AddressState.PRE_SELECTED,
                requestFocus = forceRequestFocus
            )

            delivery.selectAddress(addressId)
            // Waits for the first emission carrying this id, then checks that the address gets
            // delivery (AddressStateUpdateLambda: SELECTED or UNAVAILABLE). The wait is cancelled
            // with viewModelScope.
            viewModelScope.launch {
                delivery.selectedDeliveryAddressFlow()
                    .filterNotNull()
                    .filter { it.id == addressId }
                    .first()
                // this@DeliverySettingsViewModel passes the view model, not the coroutine scope
                // that this means inside launch.
                AddressStateUpdateLambda(this@DeliverySettingsViewModel, addressId, forceRequestFocus).invoke()
            }
        }
    }

    fun setAddressState(
        addressId: String,
        addressState: AddressState,
        error: Throwable? = null,
        requestFocus: Boolean = false
    ) {
        // The state is read once, and the update below copies this snapshot rather than the value
        // passed to the lambda.
        val uiState = uiStateFlow.value
        if (uiState is UiState.Data && uiState.selectedAddressWithState.address?.id == addressId) {
            val addressWithState = AddressWithState(
                uiState.selectedAddressWithState.address,
                addressState,
                error,
                requestFocus,
            )
            // Stored so that the next rebuild in createDataUiState keeps this state instead of
            // falling back to NONE.
            addressStates[addressId] = addressWithState
            uiStateFlow.update { uiState.copy(selectedAddressWithState = addressWithState) }
        }
    }
}
