/*
 * Closes a dialog when one of its buttons is clicked, then runs an optional no-argument callback,
 * so the callback always starts after the dialog has been dismissed.
 */
package com;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 action;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind value dismisses first and then invokes the action; a null action leaves the
        // click doing nothing but the dismissal.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                if (this.action != null) {
                    this.action.invoke();
                    return;
                }
                return;
            default:
                dialog.dismiss();
                if (this.action != null) {
                    this.action.invoke();
                    return;
                }
                return;
        }
    }

    public DismissAndInvokeListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }
}
