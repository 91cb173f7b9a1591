/*
 * Zero-argument callback that runs one of two actions on a card-payment fragment, chosen by the
 * kind fixed at construction. Kind 0 secures the window and then shows the loaded content, and any
 * other kind forwards a cancel to the fragment's view model; both paths return Unit.
 */
package com;

import android.view.WindowManager;

import com.ralnotra.payment.fragment.MasterCardCreditCardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardFragmentCallback implements Function0 {
    public final int kind;
    public final MasterCardCreditCardFragment fragment;

    public CardFragmentCallback(MasterCardCreditCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MasterCardCreditCardFragment masterCardCreditCardFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // FLAG_SECURE keeps the card screen out of screenshots and recents
                masterCardCreditCardFragment.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                // The secure flag is set before the content is shown, so the card screen is never
                // visible on an unsecured window; requireActivity throws if the fragment is
                // detached.
                masterCardCreditCardFragment.showLceContent();
                return Unit.INSTANCE;
            // Every kind other than 0, negatives included, lands here.
            default:
                masterCardCreditCardFragment.getViewModel().onCancel();
                return Unit.INSTANCE;
        }
    }
}
