package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onStartOrderPressed].
 */
internal class StartOrderPressedReference(
    private val viewModel: C3OrderWallViewModel
) {
    /**
     * Because invoke is an operator, the reference can be called as ref(pressed, emitter).
     */
    suspend operator fun invoke(pressed: C3OrderWallEvent.StartOrderPressed, emitter: Emitter) {
        viewModel.onStartOrderPressed(pressed, emitter)
    }
}
