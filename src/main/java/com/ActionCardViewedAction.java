/*
 * Reports an action card coming into view as a no-argument callback. It may first tell a
 * visibility listener that the card is visible, then emits an ActionCardComesIntoView event
 * carrying the card to the home view model. All inputs are fixed at construction, so each
 * invocation repeats the same steps.
 */
package com;

import com.ralnotra.presentation.advertisement.models.ActionCard;
import com.ralnotra.presentation.home.HomeEvent;
import com.ralnotra.presentation.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCardViewedAction implements Function0 {
    public final ActionCard actionCard;
    public final boolean isEnabled;
    public final Function1 onVisibilityChanged;
    public final boolean shouldNotify;
    public final HomeViewModel viewModel;

    public ActionCardViewedAction(boolean shouldNotify, boolean isEnabled, Function1 onVisibilityChanged, HomeViewModel homeViewModel, ActionCard actionCard) {
        this.shouldNotify = shouldNotify;
        this.isEnabled = isEnabled;
        this.onVisibilityChanged = onVisibilityChanged;
        this.viewModel = homeViewModel;
        this.actionCard = actionCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The listener gets true only when both flags are set; otherwise it is skipped, but the
        // event below is still emitted.
        if (this.shouldNotify && this.isEnabled) {
            this.onVisibilityChanged.invoke(Boolean.TRUE);
        }
        this.viewModel.emit(new HomeEvent.ActionCardComesIntoView(this.actionCard));
        return Unit.INSTANCE;
    }
}
