/*
 * Sends a ViewAppeared event with the stored loyaltyCardId to a DealsScanLoyaltyCardViewModel,
 * building a new event object on every call to emit.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardEvent
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel

class ViewAppearedEmitter7(
    private val viewModel: DealsScanLoyaltyCardViewModel,
    private val loyaltyCardId: String
) {

    suspend fun emit() {
        viewModel.emit(
            DealsScanLoyaltyCardEvent.ViewAppeared(
                loyaltyCardId
            )
        )
    }
}
