/*
 * Forwards a click on a stored payment method row to the delegate's action callback, wrapping the
 * row's item in an action that type chooses. Types 0 and 1 both report a remove-button click, and
 * any other type reports that the payment method was selected. The action callback is fetched from
 * the delegate at click time, not stored. So if the delegate returns a different callback later,
 * the click goes to that newer one.
 */
package com;

import android.view.View;

import com.ralnotra.payment.delegate.StoredPaymentMethodDelegate;
import com.ralnotra.payment.delegate.StoredPaymentMethodDelegateItem;

public final class StoredPaymentMethodClickListener implements View.OnClickListener {
    public final int type;
    public final StoredPaymentMethodDelegate delegate;
    public final StoredPaymentMethodDelegateItem item;

    /**
     * type is not checked; every value other than 0 or 1 means selection.
     */
    public StoredPaymentMethodClickListener(StoredPaymentMethodDelegate storedPaymentMethodDelegate, StoredPaymentMethodDelegateItem storedPaymentMethodDelegateItem, int type) {
        this.type = type;
        this.delegate = storedPaymentMethodDelegate;
        this.item = storedPaymentMethodDelegateItem;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        StoredPaymentMethodDelegateItem storedPaymentMethodDelegateItem = this.item;
        StoredPaymentMethodDelegate storedPaymentMethodDelegate = this.delegate;
        switch (type) {
            case 0: {
                int i = StoredPaymentMethodDelegate.ViewHolder.bigMargin;
                storedPaymentMethodDelegate.getActionCallback().onAction(new StoredPaymentMethodDelegate.Action.RemoveButtonClicked(storedPaymentMethodDelegateItem));
                return;
            }
            case 1: {
                int i = StoredPaymentMethodDelegate.ViewHolder.bigMargin;
                storedPaymentMethodDelegate.getActionCallback().onAction(new StoredPaymentMethodDelegate.Action.RemoveButtonClicked(storedPaymentMethodDelegateItem));
                return;
            }
            // Negative types and types above 1 also land here.
            default: {
                int i = StoredPaymentMethodDelegate.ViewHolder.bigMargin;
                storedPaymentMethodDelegate.getActionCallback().onAction(new StoredPaymentMethodDelegate.Action.PaymentMethodSelected(storedPaymentMethodDelegateItem));
                return;
            }
        }
    }
}
