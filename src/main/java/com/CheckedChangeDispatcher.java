/*
 * Routes checked-state changes from a CompoundButton to one of eight branches, picked by the mode
 * given at construction, and casts the stored target to the type that branch expects. Mode 0 calls
 * CardView.m with a CardDelegate, and mode 1 relays to a Chip's two listener fields. Modes 2 to 4
 * call the target's own a method, while modes 5 and above call static a helpers that take the
 * target as their first argument.
 */
package com;

import android.widget.CompoundButton;

import com.adyen.checkout.card.internal.ui.CardDelegate;
import com.adyen.checkout.card.internal.ui.view.CardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.I;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.A;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must match the target's class, or the cast in onCheckedChanged throws ClassCastException
     * when the button is toggled.
     */
    public final int mode;
    public final Object target;

    public CheckedChangeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0:
                CardView.m((CardDelegate) this.target, compoundButton, checked);
                return;
            case 1:
                Chip chip = (Chip) this.target;
                // The chip's j listener is called first, with the chip itself as source; i then
                // gets the button the event came from. Either may be null and is then skipped.
                MaterialCheckable.OnCheckedChangeListener onCheckedChangeListener = chip.j;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(chip, checked);
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.i;
                if (onCheckedChangeListener2 != null) {
                    onCheckedChangeListener2.onCheckedChanged(compoundButton, checked);
                }
                return;
            case 2:
                ((I) this.target).a(compoundButton, checked);
                return;
            case 3:
                ((com.lansano.otpublishers.headless.UI.TVUI.fragments.k) this.target).a(compoundButton, checked);
                return;
            case 4:
                ((com.lansano.otpublishers.headless.UI.TVUI.fragments.z) this.target).a(compoundButton, checked);
                return;
            case 5:
                A.a((A) this.target, compoundButton, checked);
                return;
            case 6:
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.k.a((com.lansano.otpublishers.headless.cmp.ui.tv.fragments.k) this.target, compoundButton, checked);
                return;
            // Catches every mode outside 0 to 6, negative values included.
            default:
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.m.a((com.lansano.otpublishers.headless.cmp.ui.tv.fragments.m) this.target, compoundButton, checked);
                return;
        }
    }
}
