/*
 * Wraps the view model's enable-location handler as a suspend callable, so dispatching the event
 * means invoking this object with the event and an emitter.
 */
package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onEnableLocationPressed].
 */
internal class EnableLocationPressedReference(
    private val viewModel: C3OrderWallViewModel
) {
    suspend operator fun invoke(pressed: C3OrderWallEvent.EnableLocationPressed, emitter: Emitter) {
        viewModel.onEnableLocationPressed(pressed, emitter)
    }
}
