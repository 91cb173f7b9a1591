/*
 * Collects a flow of strings for the problem-with-scanning screen, wrapping each one in that
 * screen's own loyalty-code update event and emitting it through its view model.
 */
package com.ralnotra.presentation.dealsproblemwithscanning;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DealsProblemWithScanningCollector implements FlowCollector {
    public final DealsProblemWithScanningViewModel viewModel;

    public DealsProblemWithScanningCollector(DealsProblemWithScanningViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Non-string values fail this cast, while null is wrapped as it is.
        this.viewModel.emit(new DealsProblemWithScanningEvent.LoyaltyCodeUpdate((String) obj));
        return Unit.INSTANCE;
    }
}
