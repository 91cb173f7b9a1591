/*
 * Passes a PullToRefresh event and its Emitter to the view model, suspending until the handler
 * finishes.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class PullToRefreshRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pullToRefresh: DealsEvent.PullToRefresh, emitter: Emitter) =
        viewModel.onPullToRefresh(pullToRefresh, emitter)

}
