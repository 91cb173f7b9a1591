/*
 * Lets a fulfilment-tracker press be dispatched by invoking this object like a suspend function,
 * which waits for the view model's handler to finish.
 */
package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onFulfilmentTrackerPressed].
 */
internal class FulfilmentTrackerPressedReference(
    private val viewModel: C3OrderWallViewModel
) {
    suspend operator fun invoke(pressed: C3OrderWallEvent.FulfilmentTrackerPressed, emitter: Emitter) {
        viewModel.onFulfilmentTrackerPressed(pressed, emitter)
    }
}
