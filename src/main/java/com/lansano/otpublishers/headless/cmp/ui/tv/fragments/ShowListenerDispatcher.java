/*
 * Dialog show listener that, once the dialog is shown, hands the DialogInterface to the
 * onDialogShown handler of the stored fragment's concrete class: TvBottomSheetG, TvBottomSheetH,
 * TvBottomSheetZ or TvBottomSheetA0 for indices 0 to 3, and TvDialogFragmentL for any other index.
 * The target field is typed only as BottomSheetDialogFragment, so the index and the object's class
 * must agree or the cast throws ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ShowListenerDispatcher implements DialogInterface.OnShowListener {
    public final int caseIndex;
    public final BottomSheetDialogFragment target;

    public ShowListenerDispatcher(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.caseIndex = i;
        this.target = bottomSheetDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.caseIndex) {
            case 0:
                TvBottomSheetG.onDialogShown((TvBottomSheetG) this.target, dialogInterface);
                return;
            case 1:
                TvBottomSheetH.onDialogShown((TvBottomSheetH) this.target, dialogInterface);
                return;
            case 2:
                TvBottomSheetZ.onDialogShown((TvBottomSheetZ) this.target, dialogInterface);
                return;
            case 3:
                TvBottomSheetA0.onDialogShown((TvBottomSheetA0) this.target, dialogInterface);
                return;
            // Index 4 and any negative or larger value land here.
            default:
                TvDialogFragmentL.onDialogShown((TvDialogFragmentL) this.target, dialogInterface);
                return;
        }
    }
}
