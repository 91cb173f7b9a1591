/*
 * Acts as the collector for a flow of strings, turning each one into a loyalty-code update event
 * for the scan-loyalty-card view model.
 */
package com.ralnotra.presentation.deals.scanloyaltycard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DealsScanLoyaltyCardCollector implements FlowCollector {
    public final DealsScanLoyaltyCardViewModel viewModel;

    public DealsScanLoyaltyCardCollector(DealsScanLoyaltyCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The value is cast to String, so a flow emitting any other type throws here, while null
        // reaches the event unchanged.
        this.viewModel.emit(new DealsScanLoyaltyCardEvent.LoyaltyCodeUpdate((String) obj));
        return Unit.INSTANCE;
    }
}
