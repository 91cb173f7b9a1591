/*
 * Collects the repository's refreshable loyalty scan code flow into LoyaltyCodeCollector; upstream
 * failures instead emit a null LoyaltyCodeUpdate through LoyaltyCodeErrorRecovery.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import kotlinx.coroutines.flow.catch

internal class LoyaltyCodeLoader(private val viewModel: DealsScanLoyaltyCardViewModel) {
    suspend fun load() = viewModel.dealsRepository.getRefreshableLoyaltyScanCode()
        .catch { LoyaltyCodeErrorRecovery(viewModel).recover(this, it) }
        .collect(LoyaltyCodeCollector(viewModel))
}
