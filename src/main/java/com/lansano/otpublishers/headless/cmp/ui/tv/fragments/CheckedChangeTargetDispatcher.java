/*
 * Passes a CompoundButton's new checked state, together with the button and the stored
 * TvFragmentT, to one of two static TvFragmentT handlers chosen by the constructor index.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.widget.CompoundButton;

public final class CheckedChangeTargetDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final TvFragmentT target;

    public CheckedChangeTargetDispatcher(TvFragmentT tvFragmentT, int i) {
        this.caseIndex = i;
        this.target = tvFragmentT;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TvFragmentT.onFirstCheckedChanged(this.target, compoundButton, z);
                return;
            // Index 1 and every index other than 0 fall through to onSecondCheckedChanged.
            default:
                TvFragmentT.onSecondCheckedChanged(this.target, compoundButton, z);
                return;
        }
    }
}
