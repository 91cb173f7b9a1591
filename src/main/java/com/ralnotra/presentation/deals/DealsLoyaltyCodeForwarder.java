/*
 * Forwards each string a coroutine flow emits into the deals view model as a loyalty-code update
 * event, returning Unit once the event is handed over.
 */
package com.ralnotra.presentation.deals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DealsLoyaltyCodeForwarder implements FlowCollector {
    public final DealsViewModel viewModel;

    public DealsLoyaltyCodeForwarder(DealsViewModel dealsViewModel) {
        this.viewModel = dealsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-string value fails the cast, while a null value is passed on inside the event.
        this.viewModel.emit(new DealsEvent.LoyaltyCodeUpdate((String) obj));
        return Unit.INSTANCE;
    }
}
