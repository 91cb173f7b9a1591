/*
 * Passes a RewardPressed event and its Emitter to the view model, returning the handler's result
 * unchanged.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class RewardPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.RewardPressed, emitter: Emitter) =
        viewModel.onRewardPressed(pressed, emitter)

}
