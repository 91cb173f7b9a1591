/*
 * A no-argument callback that, on each call, builds a new ActionButtonPressed event from the
 * stored string, passes it to the stored view model's emit method and returns Kotlin's Unit.
 */
package com;

import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchEvent;
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionButtonPressedAction implements Function0 {
    public final RestaurantFinderSearchViewModel viewModel;
    /**
     * Copied into every event this action creates, so each invocation sends the same value.
     */
    public final String eventArg;

    public ActionButtonPressedAction(RestaurantFinderSearchViewModel restaurantFinderSearchViewModel, String eventArg) {
        this.viewModel = restaurantFinderSearchViewModel;
        this.eventArg = eventArg;
    }

    @Override
    public final Object invoke() {
        RestaurantFinderSearchEvent.ActionButtonPressed actionButtonPressed = new RestaurantFinderSearchEvent.ActionButtonPressed(this.eventArg);
        this.viewModel.emit(actionButtonPressed);
        return Unit.INSTANCE;
    }
}
