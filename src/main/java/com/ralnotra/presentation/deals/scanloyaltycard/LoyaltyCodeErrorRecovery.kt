package com.ralnotra.presentation.deals.scanloyaltycard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty loyalty code update when loading the loyalty code fails.
 */
internal class LoyaltyCodeErrorRecovery(private val viewModel: DealsScanLoyaltyCardViewModel) {
    /**
     * Ignores both the collector and the throwable; every failure is reported the same way, as a
     * loyalty code update with no code.
     */
    suspend fun recover(
        collector: FlowCollector<*>,
        throwable: Throwable
    ) = viewModel.emit(genericEvent)

    /**
     * A new update instance is built on each read.
     */
    private val genericEvent: DealsScanLoyaltyCardEvent.LoyaltyCodeUpdate
        get() = DealsScanLoyaltyCardEvent.LoyaltyCodeUpdate(null)
}
