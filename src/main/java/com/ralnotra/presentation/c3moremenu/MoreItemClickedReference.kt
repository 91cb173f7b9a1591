/*
 * Forwards a more-item click event and its emitter to the view model's onMoreItemClicked as a
 * suspending callable object.
 */
package com.ralnotra.presentation.c3moremenu

import com.telnevel.revolver.Emitter

internal class MoreItemClickedReference(
    private val viewModel: C3MoreMenuViewModel,
) {
    suspend operator fun invoke(clicked: C3MoreMenuEvent.MoreItemClicked, emitter: Emitter) =
        viewModel.onMoreItemClicked(clicked, emitter)
}
