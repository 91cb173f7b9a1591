/*
 * Callback that, when invoked, asks the view model to flip one deals filter by emitting a
 * FilterPressed event with the filter's id and the opposite of its enabled flag.
 */
package com;

import com.ralnotra.presentation.deals.models.DealsFilter;
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent;
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Emits a filter pressed event to the viewModel that toggles the enabled state of the given filter.
 */
public final class DealsFilterPressedAction implements Function0 {
    public final DealsRewardsListViewModel viewModel;
    public final DealsFilter filter;

    @Override
    public final Object invoke() {
        DealsFilter dealsFilter = this.filter;
        // The enabled flag is read when invoke runs, so an enabled filter requests false and a
        // disabled one requests true.
        this.viewModel.emit(new DealsRewardsListEvent.FilterPressed(dealsFilter.getId(), !dealsFilter.isEnabled()));
        // Function0 requires a return value, so Unit is returned.
        return Unit.INSTANCE;
    }

    public DealsFilterPressedAction(DealsRewardsListViewModel dealsRewardsListViewModel, DealsFilter dealsFilter) {
        this.viewModel = dealsRewardsListViewModel;
        this.filter = dealsFilter;
    }
}
