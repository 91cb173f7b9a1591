package com;

import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent;
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel;
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each call emits a RedemptionItemPressed event carrying the item's redemption type to the view
 * model.
 */
public final class RedemptionItemPressAction implements Function0 {
    public final int $relationType;
    public final DealsRedemptionViewModel $id;
    public final DealsRedemptionItem $label;

    public RedemptionItemPressAction(DealsRedemptionViewModel dealsRedemptionViewModel, DealsRedemptionItem dealsRedemptionItem, int relationType) {
        this.$relationType = relationType;
        this.$id = dealsRedemptionViewModel;
        this.$label = dealsRedemptionItem;
    }

    @Override
    public final Object invoke() {
        // Both branches build and emit the same event, so $relationType does not change the
        // outcome.
        if (!(this.$relationType != 0)) {
            DealsRedemptionEvent.RedemptionItemPressed redemptionItemPressed = new DealsRedemptionEvent.RedemptionItemPressed(this.$label.getRedemptionType());
            this.$id.emit(redemptionItemPressed);
            return Unit.INSTANCE;
        }
        DealsRedemptionEvent.RedemptionItemPressed redemptionItemPressed = new DealsRedemptionEvent.RedemptionItemPressed(this.$label.getRedemptionType());
        this.$id.emit(redemptionItemPressed);
        return Unit.INSTANCE;
    }
}
