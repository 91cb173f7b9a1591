/*
 * Widens the touch target of a delegate view. A gesture that starts inside originalBounds is
 * claimed, and its events are passed to the delegate, with coordinates shifted into the delegate's
 * own space. The gesture keeps its claim while it stays within those bounds grown by the system
 * touch slop.
 */
package com;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate
extends TouchDelegate {
    public final Rect delegateBounds;
    public final View delegateView;
    public boolean eventClaimed;
    public final Rect originalBounds;
    public final Rect slopBounds;
    public final int touchSlop;

    /**
     * rect becomes the claim area and is also given to TouchDelegate; rect2 is the delegate's
     * bounds, used for translating coordinates.
     */
    public ExpandedTouchDelegate(View view, Rect rect, Rect rect2) {
        super(rect, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.originalBounds = new Rect();
        this.slopBounds = new Rect();
        Rect rect3 = new Rect();
        this.delegateBounds = rect3;
        this.originalBounds.set(rect);
        this.slopBounds.set(rect);
        rect = this.slopBounds;
        int n = -this.touchSlop;
        // A negative inset grows the rectangle on every side; a 100x40 rect with a slop of 8
        // becomes 116x56.
        rect.inset(n, n);
        rect3.set(rect2);
        this.delegateView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int x = (int)motionEvent.getX();
        int y = (int)motionEvent.getY();
        boolean bl;
        boolean hit = true;
        // The raw values are ACTION_DOWN (0), ACTION_UP (1), ACTION_MOVE (2) and ACTION_CANCEL
        // (3); every other action, multi-touch pointer actions included, goes to default and is
        // not forwarded.
        switch (motionEvent.getAction()) {
            case 0: {
                bl = this.originalBounds.contains(x, y);
                this.eventClaimed = bl;
                break;
            }
            case 1:
            case 2: {
                bl = this.eventClaimed;
                // A claimed event that has left the slop area is still forwarded, but with hit
                // false it keeps its plain translated position instead of being moved to the
                // centre.
                if (bl && !this.slopBounds.contains(x, y)) {
                    hit = false;
                }
                break;
            }
            case 3: {
                bl = this.eventClaimed;
                // The cancel itself is still forwarded when claimed, but the claim is cleared so
                // nothing later leaks through.
                this.eventClaimed = false;
                break;
            }
            default: {
                bl = false;
                break;
            }
        }
        if (bl) {
            // Hits outside the delegate's own bounds are forwarded to its centre.
            if (hit && !this.delegateBounds.contains(x, y)) {
                motionEvent.setLocation((float)(this.delegateView.getWidth() / 2), (float)(this.delegateView.getHeight() / 2));
            } else {
                motionEvent.setLocation((float)(x - this.delegateBounds.left), (float)(y - this.delegateBounds.top));
            }
            // The result is whatever the delegate's dispatch returns.
            return this.delegateView.dispatchTouchEvent(motionEvent);
        }
        return false;
    }
}
