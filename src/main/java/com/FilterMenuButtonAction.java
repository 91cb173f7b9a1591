/*
 * No-argument callback that reports a filter-menu button press to the restaurant finder search
 * view model.
 */
package com;

import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchEvent;
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterMenuButtonAction implements Function0 {

    public final RestaurantFinderSearchViewModel viewModel;

    public FilterMenuButtonAction(RestaurantFinderSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Emits the singleton FilterMenuButtonPressed event; returning Unit only satisfies the
        // Function0 contract.
        this.viewModel.emit(RestaurantFinderSearchEvent.FilterMenuButtonPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
