/*
 * Wraps a click as a no-argument function that sends one DealsRedemptionEvent to the stored view
 * model, picked by the key fixed at construction.
 */
package com;

import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent;
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsRedemptionClickAction implements Function0 {

    public final DealsRedemptionViewModel viewModel;
    public final int selectedKey;

    public DealsRedemptionClickAction(final DealsRedemptionViewModel viewModel, int selectedKey) {
        this.selectedKey = selectedKey;
        this.viewModel = viewModel;
    }


    @Override
    public Object invoke() {

        // Key 0 emits RedeemPressed, 1 emits CancelPressed and 2 emits
        // OneRewardPerOrderContinuePressed. Any other key, negatives included, also emits
        // CancelPressed, so an out-of-range key never throws here.
        switch (this.selectedKey) {
            case (0): {
                this.viewModel.emit(DealsRedemptionEvent.RedeemPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case (1): {
                this.viewModel.emit(DealsRedemptionEvent.CancelPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case (2): {
                this.viewModel.emit(DealsRedemptionEvent.OneRewardPerOrderContinuePressed.INSTANCE);
                return Unit.INSTANCE;
            }

            default: {
                this.viewModel.emit(DealsRedemptionEvent.CancelPressed.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
