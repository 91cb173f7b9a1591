/*
 * Sends focus changes to one of four static TvFragmentH handlers selected by the constructor
 * index, with the stored fragment, the view and the new focus flag; indices 0 to 2 map in order to
 * the first through third handlers.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class HFocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final TvFragmentH target;

    public HFocusChangeDispatcher(TvFragmentH tvFragmentH, int i) {
        this.caseIndex = i;
        this.target = tvFragmentH;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TvFragmentH.onFirstFocusChange(this.target, view, z);
                return;
            case 1:
                TvFragmentH.onSecondFocusChange(this.target, view, z);
                return;
            case 2:
                TvFragmentH.onThirdFocusChange(this.target, view, z);
                return;
            // Index 3 and any unlisted value reach onFourthFocusChange.
            default:
                TvFragmentH.onFourthFocusChange(this.target, view, z);
                return;
        }
    }
}
