/*
 * States the time picker sheet moves through: loading, a loaded time, a failure, or a request to
 * close.
 */
package com.ralnotra.mds.scheduleorder

sealed class UiState {
    object Loading: UiState()
    data class Data(val time: String? = null): UiState()
    data class Error(val throwable: Throwable): UiState()
    object Dismiss: UiState()
}
