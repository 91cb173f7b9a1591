/*
 * Wraps an optional insets listener so that the insets it produces are captured into the first
 * slot of a caller's array, while the framework callback returns a static field of ViewGroupCompat
 * instead of those insets.
 */
package com;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final View.OnApplyWindowInsetsListener builder;
    /**
     * Caller-owned array whose slot 0 receives the latest computed insets, so it must have length
     * at least one.
     */
    public final WindowInsets[] queue;

    public InsetsListenerWrapper(WindowInsets[] windowInsetsArr, View.OnApplyWindowInsetsListener onApplyWindowInsetsListener) {
        this.queue = windowInsetsArr;
        this.builder = onApplyWindowInsetsListener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int layoutMode = ViewGroupCompat.LAYOUT_MODE_CLIP_BOUNDS;
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = this.builder;
        // With no wrapped listener, the view's own insets handling is used instead.
        WindowInsets applyWindowInsets = onApplyWindowInsetsListener != null ? onApplyWindowInsetsListener.onApplyWindowInsets(v, insets) : v.onApplyWindowInsets(insets);
        WindowInsets[] windowInsetsArr = this.queue;
        // Stored for the caller to read after dispatch, because the value returned below is not
        // these insets.
        windowInsetsArr[0] = applyWindowInsets;
        return ViewGroupCompat.a;
    }
}
