/*
 * Turns a click on a bag item control into an action object for the adapter callback, and the
 * integer given at construction chooses which action is sent.
 */
package com;

import android.view.View;

import com.ralnotra.ordering.delegates.BagItem;
import com.ralnotra.ordering.delegates.BagItemDelegate;

import mcdonalds.core.delegatesadapter.AdapterDelegateAction;

public final class BagItemActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final AdapterDelegateAction.Callback callback;
    public final BagItem bagItem;

    public BagItemActionClickListener(AdapterDelegateAction.Callback callback, BagItem bagItem, int actionType) {
        this.actionType = actionType;
        this.callback = callback;
        this.bagItem = bagItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BagItem bagItem = this.bagItem;
        AdapterDelegateAction.Callback callback = this.callback;
        // Action type 0 sends an edit action and 1 a remove action; any other value, such as 2 or
        // -1, falls to the quantity action. All three carry the same bag item.
        switch (this.actionType) {
            case 0 -> {
                int marker = BagItemDelegate.$stable;
                callback.onAction(new BagItemDelegate.Action.EditButtonClickAction(bagItem));
            }
            case 1 -> {
                int marker = BagItemDelegate.$stable;
                callback.onAction(new BagItemDelegate.Action.RemoveButtonClickAction(bagItem));
            }
            default -> {
                int marker = BagItemDelegate.$stable;
                callback.onAction(new BagItemDelegate.Action.QuantityButtonClickAction(bagItem));
            }
        }
    }
}
