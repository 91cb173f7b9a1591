/*
 * Hands an UnburnedRewardsBannerPressed event and its Emitter to the view model's handler,
 * suspending until it returns.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class UnburnedRewardsBannerPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.UnburnedRewardsBannerPressed, emitter: Emitter) =
        viewModel.onUnburnedRewardsBannerPressed(pressed, emitter)

}
