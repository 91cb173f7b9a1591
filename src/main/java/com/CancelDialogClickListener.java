package com;

import android.content.DialogInterface;

/**
 * "NO" on the payment SDK's prompts (written from its callers, which hand it a kind): the prompt
 * closes and the screen stays.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
