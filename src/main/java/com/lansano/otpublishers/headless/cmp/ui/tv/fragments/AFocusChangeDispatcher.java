/*
 * Routes focus changes of a view to one of four static TvFragmentHelper handlers, chosen by the
 * constructor's index, passing the stored helper, the view and whether it now has focus. Indices 0
 * to 2 map in order to the first through third handlers.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class AFocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final TvFragmentHelper target;

    public AFocusChangeDispatcher(TvFragmentHelper tvFragmentHelper, int i) {
        this.caseIndex = i;
        this.target = tvFragmentHelper;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TvFragmentHelper.onFirstFocusChange(this.target, view, z);
                return;
            case 1:
                TvFragmentHelper.onSecondFocusChange(this.target, view, z);
                return;
            case 2:
                TvFragmentHelper.onThirdFocusChange(this.target, view, z);
                return;
            // Index 3 and every value outside 0 to 2 end up at onFourthFocusChange.
            default:
                TvFragmentHelper.onFourthFocusChange(this.target, view, z);
                return;
        }
    }
}
