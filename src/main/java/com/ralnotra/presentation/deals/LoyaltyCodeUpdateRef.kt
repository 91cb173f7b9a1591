/*
 * Hands each LoyaltyCodeUpdate event and Emitter to the view model, suspending until that handler
 * finishes.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class LoyaltyCodeUpdateRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(update: DealsEvent.LoyaltyCodeUpdate, emitter: Emitter) =
        viewModel.onLoyaltyCodeUpdate(update, emitter)

}
