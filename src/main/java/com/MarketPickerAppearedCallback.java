/*
 * Packages a view model and a list id as a no-argument callback that reports the market picker
 * list view appearing. It emits a ViewAppeared event carrying that id and returns Unit.
 */
package com;

import com.ralnotra.presentation.marketpickerlist.MarketPickerListEvent;
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketPickerAppearedCallback implements Function0 {
    public final MarketPickerListViewModel viewModel;
    public final String listId;

    public MarketPickerAppearedCallback(MarketPickerListViewModel viewModel, String listId) {
        this.viewModel = viewModel;
        this.listId = listId;
    }

    @Override
    public final Object invoke() {
        MarketPickerListEvent.ViewAppeared viewAppeared = new MarketPickerListEvent.ViewAppeared(listId);
        viewModel.emit(viewAppeared);
        // Unit is returned because a Function0 must yield an object.
        return Unit.INSTANCE;
    }
}
