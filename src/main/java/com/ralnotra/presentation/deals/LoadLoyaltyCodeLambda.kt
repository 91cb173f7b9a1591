package com.ralnotra.presentation.deals

import kotlinx.coroutines.flow.catch

internal class LoadLoyaltyCodeLambda(private val viewModel: DealsViewModel) {

    /**
     * Suspends until the code flow ends; catch covers upstream errors only, not collector ones.
     */
    suspend fun invoke() {
        // A failing code flow is reported as an update without a code.
        viewModel.dealsRepository.getRefreshableLoyaltyScanCode()
            .catch { viewModel.emit(DealsEvent.LoyaltyCodeUpdate(null)) }
            .collect(DealsLoyaltyCodeCollector(viewModel))
    }

}
