/*
 * Zero-argument callback that emits one fixed event on the restaurant-selection view model when
 * invoked. The event is chosen by the integer code given at construction. Each invocation emits
 * that event again and returns Unit.
 */
package com;

import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionEvent;
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitEventAction implements Function0 {
    public final int eventType;
    public final C3OrderFulfillmentRestaurantSelectionViewModel viewModel;

    public EmitEventAction(C3OrderFulfillmentRestaurantSelectionViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        RevolverViewModel viewModel = this.viewModel;
        // Codes 0 through 4 map, in that order, to LocationPermissionUpdated, BackToHomePressed,
        // LocationButtonPressed, SearchInputFieldPressed and ClosedPressed.
        switch (this.eventType) {
            case 0:
                viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.LocationPermissionUpdated.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.LocationButtonPressed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.SearchInputFieldPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.ClosedPressed.INSTANCE);
                return Unit.INSTANCE;
            // Any other code, negative or above 4, falls back to BackToHomePressed, the same event
            // as code 1.
            default:
                viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
