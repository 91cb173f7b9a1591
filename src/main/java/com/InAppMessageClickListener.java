/*
 * Click listener whose action code picks the handler: action 0 passes the clicked view to
 * DefaultInAppMessageViewWrapper.v, and any other value ignores the click.
 */
package com;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class InAppMessageClickListener implements View.OnClickListener {
    public final int action;

    public InAppMessageClickListener(int action) {
        this.action = action;
    }

    private final void handleClick(View v) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                DefaultInAppMessageViewWrapper.v(v);
                return;
            default:
                return;
        }
    }
}
