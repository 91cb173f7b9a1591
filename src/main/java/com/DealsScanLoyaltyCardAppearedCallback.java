/*
 * Wraps a view model and a card id as a no-argument callback that, when invoked, tells the view
 * model that its scan-loyalty-card view has appeared.
 */
package com;

import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardEvent;
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsScanLoyaltyCardAppearedCallback implements Function0 {
    public final DealsScanLoyaltyCardViewModel viewModel;
    public final String cardId;

    public DealsScanLoyaltyCardAppearedCallback(DealsScanLoyaltyCardViewModel viewModel, String cardId) {
        this.viewModel = viewModel;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke() {
        // A new event is built on each call, so each invocation emits once with the id captured at
        // construction.
        DealsScanLoyaltyCardEvent.ViewAppeared viewAppeared = new DealsScanLoyaltyCardEvent.ViewAppeared(cardId);
        viewModel.emit(viewAppeared);
        return Unit.INSTANCE;
    }
}
