/*
 * A no-argument callback that emits a home event for a single action card to the home view model.
 * Variant 0 emits a card-pressed event, 1 emits a secondary-pressed event, and every other value
 * emits a dismissed event, each carrying the same captured card.
 */
package com;

import com.ralnotra.presentation.advertisement.models.ActionCard;
import com.ralnotra.presentation.home.HomeEvent;
import com.ralnotra.presentation.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionCardAction implements Function0 {
    public final int variant;
    public final HomeViewModel viewModel;
    public final ActionCard card;

    public HomeActionCardAction(HomeViewModel homeViewModel, ActionCard actionCard, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
        this.card = actionCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.emit(new HomeEvent.ActionCardPressed(this.card));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.emit(new HomeEvent.ActionCardSecondaryPressed(this.card));
                return Unit.INSTANCE;
            // Catches every variant other than 0 and 1, so values such as 2 or -1 both dismiss the
            // card.
            default:
                this.viewModel.emit(new HomeEvent.ActionCardDismissed(this.card));
                return Unit.INSTANCE;
        }
    }
}
