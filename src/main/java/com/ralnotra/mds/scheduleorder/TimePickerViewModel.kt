/*
 * Holds the time picker's state in a StateFlow that starts at Loading and is exposed to the
 * fragment as LiveData. Initialisation reads the currently scheduled UTC time once and moves to
 * Data. scheduleTime clears toasted scheduled-time events, then removes or sets the schedule, and
 * ends in Dismiss on success or Error on failure.
 */
package com.ralnotra.mds.scheduleorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.gmal.mop.mcd.delivery.Delivery

import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.scheduleDeliveryInUtc
import com.ralnotra.mds.scheduledTimeInUtc
import com.ralnotra.ordering.base.ToastManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mcdonalds.core.rx.AutoDisposeViewModel

class TimePickerViewModel(
    private val delivery: Delivery,
    val toastManager: ToastManager
) : AutoDisposeViewModel() {
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    init {
        // An exception while reading the scheduled time goes to exceptionLogger, and the state
        // then stays at Loading.
        viewModelScope.launch(exceptionLogger) {
            val state = UiState.Data(
                time = delivery.scheduledTimeInUtc().firstOrNull()
            )
            uiStateFlow.update {
                state
            }
        }
    }
    fun scheduleTime(scheduledTime: String?) {
        viewModelScope.launch {
            // This call runs outside the try, so a failure here is not turned into UiState.Error.
            toastManager.clearToastedScheduledTimeEvents(scheduledTime)
            try {
                // A null time clears the existing schedule instead of setting a new one.
                if (scheduledTime == null) {
                    delivery.removeScheduledTime()
                }
                else {
                    delivery.scheduleDeliveryInUtc(scheduledTime)
                }
                uiStateFlow.update {
                    UiState.Dismiss
                }
            }
            catch (throwable: Throwable) {
                uiStateFlow.update {
                    UiState.Error(throwable)
                }
            }
        }
    }
    /**
     * Every call builds a new LiveData over the same StateFlow. A new observer receives the latest
     * state as soon as collection starts.
     */
    fun uiState(): LiveData<UiState> = uiStateFlow.asLiveData()
}
