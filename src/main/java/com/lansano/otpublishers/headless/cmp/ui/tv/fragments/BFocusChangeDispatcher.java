/*
 * Forwards a view's focus gain or loss to one of five static TvBottomSheetA0 handlers, selected by
 * the index fixed at construction, along with the stored bottom sheet, the view and the focus
 * flag. Indices 0 to 3 map in order to the first through fourth handler.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class BFocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final TvBottomSheetA0 target;

    public BFocusChangeDispatcher(TvBottomSheetA0 tvBottomSheetA0, int i) {
        this.caseIndex = i;
        this.target = tvBottomSheetA0;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TvBottomSheetA0.onFirstFocusChange(this.target, view, z);
                return;
            case 1:
                TvBottomSheetA0.onSecondFocusChange(this.target, view, z);
                return;
            case 2:
                TvBottomSheetA0.onThirdFocusChange(this.target, view, z);
                return;
            case 3:
                TvBottomSheetA0.onFourthFocusChange(this.target, view, z);
                return;
            // Index 4 and any out-of-range value reach onFifthFocusChange.
            default:
                TvBottomSheetA0.onFifthFocusChange(this.target, view, z);
                return;
        }
    }
}
