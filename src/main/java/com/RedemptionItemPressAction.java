/*
 * Press callback for a deals redemption item that sends a RedemptionItemPressed event to the view
 * model. The event carries the item's redemption type, and invoke always returns Unit.
 */
package com;

import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent;
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel;
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedemptionItemPressAction implements Function0 {
    public final int relationType;
    public final DealsRedemptionViewModel viewModel;
    public final DealsRedemptionItem item;

    /**
     * The arguments are stored in a different order from the parameters; relationType only chooses
     * a branch in invoke.
     */
    public RedemptionItemPressAction(DealsRedemptionViewModel viewModel, DealsRedemptionItem item, int relationType) {
        this.relationType = relationType;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches build and emit the same event, so relationType does not change the
        // outcome.
        if (!(this.relationType != 0)) {
            // getRedemptionType is read when invoke runs, not at construction, and every call
            // emits a new event object.
            DealsRedemptionEvent.RedemptionItemPressed redemptionItemPressed = new DealsRedemptionEvent.RedemptionItemPressed(this.item.getRedemptionType());
            this.viewModel.emit(redemptionItemPressed);
            return Unit.INSTANCE;
        }
        DealsRedemptionEvent.RedemptionItemPressed redemptionItemPressed = new DealsRedemptionEvent.RedemptionItemPressed(this.item.getRedemptionType());
        this.viewModel.emit(redemptionItemPressed);
        return Unit.INSTANCE;
    }
}
