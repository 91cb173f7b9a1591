/*
 * Routes a RewardsViewAllPressed event, with the Emitter, to the held DealsViewModel and returns
 * its result.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class RewardsViewAllPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.RewardsViewAllPressed, emitter: Emitter) =
        viewModel.onRewardsViewAllPressed(pressed, emitter)

}
