/*
 * Routes focus changes to one of five static TvBottomSheetH handlers, chosen by the constructor
 * index, passing the stored sheet, the view and its focus state. The order is rotated: indices 0,
 * 1 and 2 reach the third, fourth and fifth handlers, index 3 the first, and any other index the
 * second.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final TvBottomSheetH target;

    public FocusChangeDispatcher(TvBottomSheetH tvBottomSheetH, int i) {
        this.caseIndex = i;
        this.target = tvBottomSheetH;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TvBottomSheetH.onThirdFocusChange(this.target, view, z);
                return;
            case 1:
                TvBottomSheetH.onFourthFocusChange(this.target, view, z);
                return;
            case 2:
                TvBottomSheetH.onFifthFocusChange(this.target, view, z);
                return;
            case 3:
                TvBottomSheetH.onFirstFocusChange(this.target, view, z);
                return;
            default:
                TvBottomSheetH.onSecondFocusChange(this.target, view, z);
                return;
        }
    }
}
