/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): a card brand row; its click (the handler the app's merged click
 * listener calls under its shrunk name) hands the brand to the selection callback.
 */
package com.adyen.checkout.card.internal.ui.view.brand;

import android.view.View;

import com.adyen.checkout.card.internal.ui.model.CardBrandItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardBrandItemViewHolder {

    public static void a(Function1<? super CardBrandItem, Unit> onItemClicked, CardBrandItem item, View view) {
        onItemClicked.invoke(item);
    }
}
