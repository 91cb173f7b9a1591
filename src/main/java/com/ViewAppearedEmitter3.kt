/*
 * Sends a ViewAppeared event carrying pageId to the home view model, but only for ON_RESUME; any
 * other lifecycle event does nothing.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3home.C3HomeEvent
import com.ralnotra.presentation.c3home.C3HomeViewModel

class ViewAppearedEmitter3(
    private val event: Lifecycle.Event,
    private val viewModel: C3HomeViewModel,
    private val pageId: String
) {
    suspend fun emitIfResumed() {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(C3HomeEvent.ViewAppeared(pageId))
        }
    }
}
