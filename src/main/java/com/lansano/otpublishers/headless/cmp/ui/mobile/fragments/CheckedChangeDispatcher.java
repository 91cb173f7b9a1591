/*
 * Routes CompoundButton checked-state changes to one of two static handlers on
 * BackButtonPressedHandler, picked by the index fixed at construction, passing the stored target
 * along with the button and its new checked state.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final BackButtonPressedHandler target;

    public CheckedChangeDispatcher(BackButtonPressedHandler backButtonPressedHandler, int i) {
        this.caseIndex = i;
        this.target = backButtonPressedHandler;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.caseIndex) {
            case 0:
                BackButtonPressedHandler.onFirstCheckedChanged(this.target, compoundButton, z);
                return;
            // Any index other than 0, including negatives, lands here.
            default:
                BackButtonPressedHandler.onSecondCheckedChanged(this.target, compoundButton, z);
                return;
        }
    }
}
