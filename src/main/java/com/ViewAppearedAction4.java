/*
 * Deferred action that, when invoked, sends a ViewAppeared event carrying the stored string to the
 * order pickup location input view model and returns Unit. A new event is built on every call, so
 * invoking it twice emits two events with the same value.
 */
package com;

import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEvent;
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAppearedAction4 implements Function0 {

    public final OrderPickupLocationInputViewModel viewModel;

    public final String eventValue;

    public ViewAppearedAction4(OrderPickupLocationInputViewModel viewModel, String eventValue) {
        this.viewModel = viewModel;
        this.eventValue = eventValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderPickupLocationInputEvent.ViewAppeared event = new OrderPickupLocationInputEvent.ViewAppeared(this.eventValue);
        this.viewModel.emit(event);
        return Unit.INSTANCE;
    }
}
