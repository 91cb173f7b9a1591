/*
 * Sends a ViewAppeared event carrying the deal id into the deals redemption view model from a
 * coroutine.
 */
package com

import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel

internal suspend fun dealsRedemptionViewAppearedAction(viewModel: DealsRedemptionViewModel, dealId: String) {
    viewModel.emit(DealsRedemptionEvent.ViewAppeared(dealId))
}
