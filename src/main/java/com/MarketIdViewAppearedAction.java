/*
 * No-argument callback that, each time it runs, emits a ViewAppeared event carrying the captured
 * market id to the market picker view model and then returns Unit.
 */
package com;

import com.ralnotra.presentation.marketpicker.MarketPickerEvent;
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketIdViewAppearedAction implements Function0 {
    public final MarketPickerViewModel viewModel;
    public final String marketId;

    public MarketIdViewAppearedAction(MarketPickerViewModel viewModel, String marketId) {
        this.viewModel = viewModel;
        this.marketId = marketId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new event object is built on every call, so repeated invocations emit repeated events.
        this.viewModel.emit(new MarketPickerEvent.ViewAppeared(this.marketId));
        return Unit.INSTANCE;
    }
}
