/*
 * Focus listener with two behaviours chosen by variant. Variant 0 treats the callback as a
 * PaymentOptionActivity and checks its card number when the field loses focus. Any other variant
 * treats it as a SearchView and forwards each focus change to the listener held in that view's
 * mOnQueryTextFocusChangeListener field.
 */
package com;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;

public final class CardNumberFocusListener implements View.OnFocusChangeListener {
    public final int variant;
    /**
     * The field is typed as KeyEvent.Callback so it can carry either an activity or a SearchView.
     * The variant decides the cast, and a mismatch throws ClassCastException.
     */
    public final KeyEvent.Callback callback;

    public CardNumberFocusListener(KeyEvent.Callback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.variant) {
            case 0:
                // Validate the card number when the field loses focus
                if (!hasFocus) {
                    PaymentOptionActivity paymentOptionActivity = (PaymentOptionActivity) this.callback;
                    // Only a truly empty field gets the "enter card number" error. Input made only
                    // of spaces is not empty here, so it falls through to the provider check.
                    if (paymentOptionActivity.cardNumberEditText.getText().toString().equals("")) {
                        paymentOptionActivity.cardNumberLayout.setErrorEnabled(true);
                        paymentOptionActivity.cardNumberLayout.setError("Kindly enter card number");
                        return;
                    } else if (CardTypeDetector.detect(paymentOptionActivity.cardNumberEditText.getText().toString().replace(" ", "")).name().equals("UNKNOWN")) {
                        paymentOptionActivity.cardNumberLayout.setErrorEnabled(true);
                        paymentOptionActivity.cardNumberLayout.setError("Unknown card provider");
                        return;
                    } else {
                        // Clearing both the enabled flag and the message removes any error left
                        // over from an earlier loss of focus.
                        paymentOptionActivity.cardNumberLayout.setErrorEnabled(false);
                        paymentOptionActivity.cardNumberLayout.setError(null);
                        return;
                    }
                }
                return;
            default:
                SearchView searchView = (SearchView) this.callback;
                View.OnFocusChangeListener onFocusChangeListener = (View.OnFocusChangeListener) LibraryInternals.get(searchView, "mOnQueryTextFocusChangeListener");
                // When no query-focus listener has been set, nothing is forwarded.
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, hasFocus);
                }
                return;
        }
    }
}
