/*
 * Wraps one Card and a selector into a no-argument Kotlin function. invoke applies one of
 * seventeen static helpers to the stored card and returns that helper's result. The helpers are
 * spread over BaseCardView, BrazeContentCardUtils, Card and ContentCardAdapter, and the selector
 * alone decides which one runs.
 */
package com;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class CardAccessor implements Function0 {
    public final Card card;
    public CardAccessor(Card card, int i) {
        this.card = card;
        this.selector = i;
    }

    /**
     * Fixed at construction, so each instance always calls the same helper.
     */
    public final int selector;
    @Override
    public final Object invoke() {
        int i = this.selector;
        Card card = this.card;
        return switch (i) {
            case 0 -> BaseCardView.a(card);
            case 1 -> BaseCardView.d(card);
            case 2 -> BaseCardView.e(card);
            case 3 -> BaseCardView.b(card);
            case 4 -> BaseCardView.c(card);
            case 5 -> BrazeContentCardUtils.f(card);
            case 6 -> BrazeContentCardUtils.b(card);
            case 7 -> BrazeContentCardUtils.c(card);
            case 8 -> BrazeContentCardUtils.e(card);
            case 9 -> Card.k(card);
            case 10 -> Card.f(card);
            case 11 -> Card.c(card);
            case 12 -> Card.h(card);
            case 13 -> Card.e(card);
            case 14 -> Card.i(card);
            case 15 -> ContentCardAdapter.i(card);
            // Any selector outside 0 to 15, including negatives, falls through to this helper.
            default -> ContentCardAdapter.d(card);
        };
    }
}
