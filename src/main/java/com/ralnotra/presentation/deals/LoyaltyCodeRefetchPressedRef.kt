/*
 * Routes a LoyaltyCodeRefetchPressed event, with the Emitter, to the held DealsViewModel's handler
 * and returns whatever it returns.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class LoyaltyCodeRefetchPressedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(pressed: DealsEvent.LoyaltyCodeRefetchPressed, emitter: Emitter) =
        viewModel.onLoyaltyCodeRefetchPressed(pressed, emitter)

}
