package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onViewAppeared].
 */
internal class ViewAppearedReference(
    private val viewModel: C3OrderWallViewModel
) {
    /**
     * Marked suspend so the view model handler may suspend, which means callers need a coroutine
     * context.
     */
    suspend operator fun invoke(appeared: C3OrderWallEvent.ViewAppeared, emitter: Emitter) {
        viewModel.onViewAppeared(appeared, emitter)
    }
}
