/*
 * Sends each value a coroutine flow emits to the deals view model, wrapped as a loyalty-code
 * update event.
 */
package com.ralnotra.presentation.deals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DealsLoyaltyCodeCollector implements FlowCollector {
    public final DealsViewModel viewModel;

    public DealsLoyaltyCodeCollector(DealsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits a non-string, while a null value
        // passes through into the event.
        this.viewModel.emit(new DealsEvent.LoyaltyCodeUpdate((String) obj));
        return Unit.INSTANCE;
    }
}
