/*
 * Dialog key listener that casts the stored BottomSheetDialogFragment according to the index and
 * lets its onDialogKey handler decide the result: TvBottomSheetZ for index 0, TvBottomSheetA0 for
 * index 1, TvDialogFragmentL for any other index. The boolean returned reaches Android as whether
 * the dialog's key event was consumed. A target whose class does not match its index throws
 * ClassCastException when the first key arrives.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ShowKeyListenerDispatcher implements DialogInterface.OnKeyListener {
    public final int caseIndex;
    public final BottomSheetDialogFragment target;

    public ShowKeyListenerDispatcher(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.caseIndex = i;
        this.target = bottomSheetDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean sheetZHandled;
        boolean sheetA0Handled;
        switch (this.caseIndex) {
            case 0:
                sheetZHandled = TvBottomSheetZ.onDialogKey((TvBottomSheetZ) this.target, dialogInterface, i, keyEvent);
                return sheetZHandled;
            case 1:
                sheetA0Handled = TvBottomSheetA0.onDialogKey((TvBottomSheetA0) this.target, dialogInterface, i, keyEvent);
                return sheetA0Handled;
            default:
                return TvDialogFragmentL.onDialogKey((TvDialogFragmentL) this.target, dialogInterface, i, keyEvent);
        }
    }
}
