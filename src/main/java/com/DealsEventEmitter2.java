/*
 * Defers emitting a DealsEvent for a captured action card. Invoke builds the event, emits it on
 * the DealsViewModel and returns Unit.
 */
package com;

import com.ralnotra.presentation.advertisement.models.ActionCard;
import com.ralnotra.presentation.deals.DealsEvent;
import com.ralnotra.presentation.deals.DealsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsEventEmitter2 implements Function0 {
    public final int kind;
    public final DealsViewModel viewModel;
    public final ActionCard actionCard;

    /**
     * Kind 0 emits ActionCardPressed; every other value emits ActionCardDismissed for the same
     * card.
     */
    public DealsEventEmitter2(DealsViewModel viewModel, ActionCard actionCard, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.actionCard = actionCard;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.emit(new DealsEvent.ActionCardPressed(this.actionCard));
                return Unit.INSTANCE;
            default:
                this.viewModel.emit(new DealsEvent.ActionCardDismissed(this.actionCard));
                return Unit.INSTANCE;
        }
    }
}
