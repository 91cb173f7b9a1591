package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onShowMoreMenu].
 */
internal class ShowMoreMenuReference(
    private val viewModel: C3OrderWallViewModel
) {
    /**
     * The same emitter instance reaches the view model, and this class emits nothing itself.
     */
    suspend operator fun invoke(menu: C3OrderWallEvent.ShowMoreMenu, emitter: Emitter) {
        viewModel.onShowMoreMenu(menu, emitter)
    }
}
