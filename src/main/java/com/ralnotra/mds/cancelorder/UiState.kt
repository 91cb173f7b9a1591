/*
 * A closed set of cancel-order screen states, where the last two carry the cancel details or the
 * thrown error.
 */
package com.ralnotra.mds.cancelorder

import app.gmal.mop.mcd.order.clientmodels.CancelDetails

sealed class UiState {
    object Loading: UiState()
    object Data: UiState()
    object FailedCancelledOrderData: UiState()
    data class CancelledOrderData(val cancelDetails: CancelDetails): UiState()
    data class Error(val error: Throwable): UiState()
}
