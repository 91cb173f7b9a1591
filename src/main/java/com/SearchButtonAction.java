/*
 * Click action that emits a search-button-pressed event to the restaurant finder view model on
 * every invocation and returns Unit.
 */
package com;

import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchButtonAction implements Function0 {
    public final RestaurantFinderViewModel viewModel;

    public SearchButtonAction(RestaurantFinderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Emits the shared singleton event, so repeated presses send the same object.
        this.viewModel.emit(RestaurantFinderEvent.SearchButtonPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
