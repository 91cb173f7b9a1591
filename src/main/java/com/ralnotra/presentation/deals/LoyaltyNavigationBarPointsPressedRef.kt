/*
 * Binds a DealsViewModel so a LoyaltyNavigationBarPointsPressed event and its Emitter reach
 * onLoyaltyNavigationBarPointsPressed, returning its result unchanged.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class LoyaltyNavigationBarPointsPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.LoyaltyNavigationBarPointsPressed, emitter: Emitter) =
        viewModel.onLoyaltyNavigationBarPointsPressed(pressed, emitter)

}
