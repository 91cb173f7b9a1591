/*
 * Callback that, on each invoke, emits a DealComesIntoView event built from the card's offer key
 * to the deals view model, then returns Unit.
 */
package com;

import com.ralnotra.presentation.deals.DealsEvent;
import com.ralnotra.presentation.deals.DealsViewModel;
import com.ralnotra.presentation.deals.models.DealsDealCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealComesIntoViewAction implements Function0 {
    public final DealsViewModel viewModel;
    public final DealsDealCard card;


    public DealComesIntoViewAction(DealsViewModel viewModel, DealsDealCard card) {
        this.viewModel = viewModel;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // The offer key is read when the callback runs, not when it is built, so it reflects the
        // card at that moment.
        DealsEvent.DealComesIntoView dealComesIntoView = new DealsEvent.DealComesIntoView(this.card.getOfferKey());
        this.viewModel.emit(dealComesIntoView);
        return Unit.INSTANCE;
    }
}
