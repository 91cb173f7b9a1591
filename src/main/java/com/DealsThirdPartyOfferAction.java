/*
 * A no-argument click callback that sends a third-party-offer event to the deals details view
 * model, tagged with the captured content's offer key. The variant picks which event: 0 emits a
 * use-pressed event, and every other value emits a remove-pressed event.
 */
package com;

import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent;
import com.ralnotra.presentation.dealsdetails.DealsDetailsState;
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsThirdPartyOfferAction implements Function0 {
    /**
     * Selects the emitted event; only 0 means use, so any other number, including negatives, means
     * remove.
     */
    public final int variant;
    public final DealsDetailsViewModel viewModel;
    public final DealsDetailsState.DealDetails.ThirdPartyCodeContent content;

    public DealsThirdPartyOfferAction(DealsDetailsViewModel dealsDetailsViewModel, DealsDetailsState.DealDetails.ThirdPartyCodeContent thirdPartyCodeContent, int variant) {
        this.variant = variant;
        this.viewModel = dealsDetailsViewModel;
        this.content = thirdPartyCodeContent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The offer key is read from the content when the callback fires, not when it is
                // built.
                this.viewModel.emit(new DealsDetailsEvent.ThirdPartyOfferUsePressed(this.content.getOfferKey()));
                return Unit.INSTANCE;
            default:
                this.viewModel.emit(new DealsDetailsEvent.ThirdPartyOfferRemovePressed(this.content.getOfferKey()));
                return Unit.INSTANCE;
        }
    }
}
