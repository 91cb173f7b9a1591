/*
 * Pre-draw listener with two jobs picked by variant. Variant 0 calls f(0) on a CoordinatorLayout
 * before each draw. Any other variant invalidates an n view and, when both its a and b fields are
 * set, ends that view transition and clears them.
 */
package com;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.n;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int variant;
    public final ViewGroup group;

    public PreDrawListener(ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.group = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.variant) {
            case 0:
                ((CoordinatorLayout) this.group).f(0);
                // Returning true on every path lets the frame draw as scheduled.
                return true;
            default:
                n transitionView = (n) this.group;
                transitionView.postInvalidateOnAnimation();
                ViewGroup viewGroup = transitionView.a;
                // Both a and b must be non-null; if either is missing, only the invalidate above
                // happens.
                if (viewGroup != null) {
                    View view = transitionView.b;
                    if (view != null) {
                        // Finish the pending view transition once and drop the references
                        viewGroup.endViewTransition(view);
                        transitionView.a.postInvalidateOnAnimation();
                        // Nulling both fields makes later pre-draw passes skip endViewTransition
                        // until new values are set.
                        transitionView.a = null;
                        transitionView.b = null;
                        return true;
                    }
                }
                return true;
        }
    }
}
