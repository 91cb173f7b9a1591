/*
 * Binds a DealsViewModel so a LoyaltyNavigationBarCollectPressed event and its Emitter reach
 * onLoyaltyNavigationBarCollectPressed, returning its result unchanged.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class LoyaltyNavigationBarCollectPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.LoyaltyNavigationBarCollectPressed, emitter: Emitter) =
        viewModel.onLoyaltyNavigationBarCollectPressed(pressed, emitter)

}
