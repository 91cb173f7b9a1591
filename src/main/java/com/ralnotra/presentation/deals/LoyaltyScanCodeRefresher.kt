/*
 * Streams refreshable loyalty scan codes from the view model's repository into its loyalty code
 * observer until the flow ends.
 */
package com.ralnotra.presentation.deals

import kotlinx.coroutines.flow.catch

class LoyaltyScanCodeRefresher(
    private val viewModel: DealsViewModel,
) {
    /**
     * Suspends until the code flow completes or fails; catch sees only upstream failures, so an
     * exception thrown by the observer still escapes refresh.
     */
    suspend fun refresh() {
        val repository = viewModel.dealsRepository
        repository.getRefreshableLoyaltyScanCode()
            .catch {
                // On failure, clear the shown loyalty code
                viewModel.emit(DealsEvent.LoyaltyCodeUpdate(null))
            }
            .collect {
                viewModel.loyaltyScanCodeEventsObserver(it)
            }
    }
}
