/*
 * Publishes each list of orders it collects as a new Data state on the view model's shared state
 * flow, replacing the previous state; emit never suspends and always returns Unit.
 */
package com.ralnotra.ordering.orders;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecentOrdersListCollector implements FlowCollector {
    public final RecentOrdersViewModel viewModel;

    public RecentOrdersListCollector(RecentOrdersViewModel recentOrdersViewModel) {
        super();
        this.viewModel = recentOrdersViewModel;
    }

    @Override  // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        List orders = (List) value;
        Object current;
        MutableStateFlow flow = this.viewModel.stateFlow;
        // Swap in a Data state holding the received orders, its add-to-bag flags cleared.
        do {
            current = flow.getValue();
        }
        while(!flow.compareAndSet(current, new RecentOrdersViewModel.UiState.Data(orders, false, false, false)));
        return Unit.INSTANCE;
    }
}
