/*
 * Holds a layout rectangle, a window-state int and an extras Bundle, and when run forwards them
 * unchanged to onActivityLayout on the owner's callback, so the call can be posted and run later.
 */
package com;

import android.os.Bundle;

public final class ActivityLayoutRunnable implements Runnable {
    public final BrowserCallbacks owner;
    public final Bundle extras;
    public final int top;
    public final int left;
    public final int windowState;
    public final int right;
    public final int bottom;

    public ActivityLayoutRunnable(BrowserCallbacks browserCallbacks, int left, int top, int right, int bottom, int windowState, Bundle bundle) {
        this.owner = browserCallbacks;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.windowState = windowState;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // owner.callback is read at run time, not at construction.
        this.owner.callback.onActivityLayout(this.left, this.top, this.right, this.bottom, this.windowState, this.extras);
    }
}
