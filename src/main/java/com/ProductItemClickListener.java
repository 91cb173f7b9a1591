/*
 * Click listener that reports a tapped product list item to an adapter callback. It wraps the item
 * in a plain click action or a customize action, depending on the stored action type.
 */
package com;

import android.view.View;

import com.ralnotra.ordering.delegates.ProductListItem;
import com.ralnotra.ordering.delegates.ProductListItemDelegate;

import mcdonalds.core.delegatesadapter.AdapterDelegateAction;

public final class ProductItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final ProductListItem item;
    public final AdapterDelegateAction.Callback callback;

    public ProductItemClickListener(AdapterDelegateAction.Callback callback, ProductListItem item, int actionType) {
        this.actionType = actionType;
        this.callback = callback;
        this.item = item;
    }

    public final void onClick(View view) {
        int actionType = this.actionType;
        ProductListItem productListItem = this.item;
        AdapterDelegateAction.Callback callback = this.callback;
        // Only actionType 0 produces a ClickAction. Any other value, not just 1, produces a
        // CustomizeClickedAction for the same item.
        switch (actionType) {
            case 0:
                callback.onAction(new ProductListItemDelegate.Action.ClickAction(productListItem));
                return;
            default:
                callback.onAction(new ProductListItemDelegate.Action.CustomizeClickedAction(productListItem));
                return;
        }
    }
}
