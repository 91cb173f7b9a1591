/*
 * Reacts to each global layout pass of one view in one of three ways picked by kind. It either
 * detaches a Firebase or Sentry first-draw listener from the view's tree observer, or copies the
 * keyboard visibility read from the view's root window insets into a media scope. The caller
 * supplies the view, the kind and a target whose type matches that kind.
 */
package com;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.adaptive.MediaQuery_androidKt;
import androidx.compose.ui.adaptive.UiMediaScopeImpl;
import androidx.core.view.ViewCompat;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class DrawDoneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Picks the branch in onGlobalLayout: 0 is the Firebase draw listener, 1 is IME visibility,
     * and any other value is the Sentry draw listener.
     */
    public final int kind;
    /**
     * Cast by kind on every layout pass, so a target that does not match its kind throws
     * ClassCastException.
     */
    public final Object target;
    public final View view;

    public DrawDoneLayoutListener(View view, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                FirstDrawDoneListener firstDrawDoneListener = (FirstDrawDoneListener) this.target;
                // getClass() only forces a NullPointerException when target is null, before the
                // observer is touched.
                firstDrawDoneListener.getClass();
                this.view.getViewTreeObserver().removeOnDrawListener(firstDrawDoneListener);
                return;
            }
            // Re-reads the root insets on every pass so the scope's IME flag follows the keyboard;
            // ViewCompat.getRootWindowInsets returns null while the view is detached.
            case 1:
                ((UiMediaScopeImpl) this.target).setImeVisible(MediaQuery_androidKt._access$isImeVisible(ViewCompat.getRootWindowInsets(this.view)));
                return;
            default: {
                io.sentry.android.core.internal.util.FirstDrawDoneListener firstDrawDoneListener = (io.sentry.android.core.internal.util.FirstDrawDoneListener) this.target;
                firstDrawDoneListener.getClass();
                this.view.getViewTreeObserver().removeOnDrawListener(firstDrawDoneListener);
                return;
            }
        }
    }
}
