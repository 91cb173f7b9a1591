/*
 * Forwards a close-button event and its emitter to the view model's onClosedButtonClicked as a
 * suspending callable object.
 */
package com.ralnotra.presentation.c3moremenu

import com.telnevel.revolver.Emitter

internal class CloseButtonClickedReference(
    private val viewModel: C3MoreMenuViewModel,
) {
    suspend operator fun invoke(clicked: C3MoreMenuEvent.CloseButtonClicked, emitter: Emitter) =
        viewModel.onClosedButtonClicked(clicked, emitter)
}
