/*
 * Emits a ViewAppeared event carrying value to the order-wall view model only when the captured
 * lifecycle event is ON_RESUME; any other event does nothing.
 */
package com

import androidx.lifecycle.Lifecycle

import com.ralnotra.presentation.c3orderwall.C3OrderWallEvent
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel

class ViewAppearedLambda(private val lifecycleEvent: Lifecycle.Event, private val viewModel: C3OrderWallViewModel,
                         private val value: String) {
    public suspend operator fun invoke(): Unit {
        if (lifecycleEvent === Lifecycle.Event.ON_RESUME) {
            viewModel.emit(C3OrderWallEvent.ViewAppeared(value))
        }
    }
}
