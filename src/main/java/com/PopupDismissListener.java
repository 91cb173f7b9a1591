/*
 * When the popup is dismissed, removes a global layout listener from the host's anchor view so it
 * stops running once the popup is gone.
 */
package com;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHost host;
    public final LayoutListener layoutListener;

    public PopupDismissListener(PopupHost host, LayoutListener layoutListener) {
        this.host = host;
        this.layoutListener = layoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver vto = this.host.anchorView.getViewTreeObserver();
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
