/*
 * Focus listener for a whole view tree: when focus moves within the tree it is registered on, it
 * passes the previously and newly focused views to TvBottomSheetG for index 0 or to TvBottomSheetZ
 * for any other index. The stored BottomSheetDialogFragment is cast on each call, so its class
 * must match the subclass for its index or a ClassCastException follows.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GlobalFocusDispatcher implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int caseIndex;
    public final BottomSheetDialogFragment target;

    public GlobalFocusDispatcher(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.caseIndex = i;
        this.target = bottomSheetDialogFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        switch (this.caseIndex) {
            case 0:
                TvBottomSheetG.onGlobalFocusChanged((TvBottomSheetG) this.target, view, view2);
                return;
            default:
                TvBottomSheetZ.onGlobalFocusChanged((TvBottomSheetZ) this.target, view, view2);
                return;
        }
    }
}
