/*
 * Adapts a view model emit call into a Kotlin Function0. Each invoke builds a fresh
 * MarketPickerUnsupportedEvent.ViewAppeared from the stored string, emits it to the view model and
 * returns Unit.
 */
package com;

import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedEvent;
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketPickerViewAppearedAction implements Function0 {
    public final MarketPickerUnsupportedViewModel viewModel;
    public final String eventArgument;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new event object is built on every call, so repeated invocations emit repeated
        // ViewAppeared events carrying the same string.
        MarketPickerUnsupportedEvent.ViewAppeared viewAppeared = new MarketPickerUnsupportedEvent.ViewAppeared(this.eventArgument);
        this.viewModel.emit(viewAppeared);
        return Unit.INSTANCE;
    }

    public MarketPickerViewAppearedAction(MarketPickerUnsupportedViewModel viewModel, String eventArgument) {
        this.viewModel = viewModel;
        this.eventArgument = eventArgument;
    }
}
