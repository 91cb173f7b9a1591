/*
 * Forwards a more-link click event and its emitter to the view model's onMoreLinkItemClicked as a
 * suspending callable object.
 */
package com.ralnotra.presentation.c3moremenu

import com.telnevel.revolver.Emitter

internal class MoreLinkItemClickedReference(
    private val viewModel: C3MoreMenuViewModel,
) {
    suspend operator fun invoke(clicked: C3MoreMenuEvent.MoreLinkItemClicked, emitter: Emitter) =
        viewModel.onMoreLinkItemClicked(clicked, emitter)
}
