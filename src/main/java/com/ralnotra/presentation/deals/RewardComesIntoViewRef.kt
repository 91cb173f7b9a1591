/*
 * Sends a RewardComesIntoView event and the Emitter to the held view model, returning its result.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class RewardComesIntoViewRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(view: DealsEvent.RewardComesIntoView, emitter: Emitter) =
        viewModel.onRewardComesIntoView(view, emitter)

}
