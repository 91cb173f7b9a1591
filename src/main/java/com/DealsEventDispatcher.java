/*
 * Zero-argument callback that turns one deals-screen action into one event on the deals view
 * model, with the event chosen by the kind fixed at construction. Kinds 0 to 8 each map to a
 * specific event, and any other value emits the info-box event. Each branch emits a single
 * singleton event and returns Unit.
 */
package com;

import com.ralnotra.presentation.deals.DealsEvent;
import com.ralnotra.presentation.deals.DealsViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsEventDispatcher implements Function0 {
    public final int kind;
    public final DealsViewModel viewModel;

    public DealsEventDispatcher(DealsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model is held through its base type, whose emit takes the event.
        RevolverViewModel dealsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                dealsViewModel.emit(DealsEvent.LoyaltyNavigationBarCollectPressed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                dealsViewModel.emit(DealsEvent.RewardsViewAllPressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                dealsViewModel.emit(DealsEvent.LoyaltyNavigationBarPointsPressed.INSTANCE);
                return Unit.INSTANCE;
            // Kind 3 emits the same view-all event as kind 1, so the two kinds behave the same.
            case 3:
                dealsViewModel.emit(DealsEvent.RewardsViewAllPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                dealsViewModel.emit(DealsEvent.LoyaltyCardPressed.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                dealsViewModel.emit(DealsEvent.LoyaltyCodeRefetchPressed.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                dealsViewModel.emit(DealsEvent.UnburnedRewardsBannerPressed.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                dealsViewModel.emit(DealsEvent.Login.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                dealsViewModel.emit(DealsEvent.LearnMore.INSTANCE);
                return Unit.INSTANCE;
            // Reached for every kind above 8 and for any negative kind, so an unexpected kind
            // still emits an event instead of failing.
            default:
                dealsViewModel.emit(DealsEvent.InfoBoxPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
