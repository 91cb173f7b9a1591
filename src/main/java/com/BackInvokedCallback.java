/*
 * Adapts a Kotlin no-argument function to Android's back-invoked callback, so a back event runs
 * the stored function.
 */
package com;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int variant;
    public final Function0 callback;

    public BackInvokedCallback(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        // Variant 0 skips a null callback, but any other variant calls it unconditionally, so
        // those variants need a non-null function.
        switch (this.variant) {
            case 0:
                if (this.callback != null) {
                    this.callback.invoke();
                    break;
                }
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
