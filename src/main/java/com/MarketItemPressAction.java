/*
 * Handles a press on a market list item. When the expanded flag is set, it clears the flag and
 * reports the item to the view model as a pressed event. Otherwise it does nothing.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.marketpickerlist.MarketPickerListEvent;
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel;
import com.ralnotra.presentation.marketpickerlist.models.MarketPickerListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketItemPressAction implements Function0 {
    public final MutableState expandedState;
    public final MarketPickerListItem item;
    public final MarketPickerListViewModel viewModel;

    public MarketItemPressAction(MarketPickerListViewModel viewModel, MarketPickerListItem item, MutableState expandedState) {
        this.viewModel = viewModel;
        this.item = item;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.expandedState;
        // The value is unboxed, so the state must hold a non-null Boolean. A press while the flag
        // is false emits nothing, so a second press does not send the event again.
        if ((Boolean) mutableState.getValue()) {
            // The flag is cleared before the emit, so anything reading the state while handling
            // the event sees it already closed.
            mutableState.setValue(false);
            this.viewModel.emit(new MarketPickerListEvent.MarketListItemPressed(this.item));
        }
        return Unit.INSTANCE;
    }
}
