/*
 * A transition epicenter callback that reports a fixed rectangle. Variant 0 returns the rectangle
 * as given, even when it is null. Any other variant returns null for a null or empty rectangle.
 */
package com;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int variant;
    public final Rect val$epicenterRect;

    public EpicenterRectCallback(int variant, Rect rect) {
        this.variant = variant;
        this.val$epicenterRect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        switch (this.variant) {
            case 0:
                return this.val$epicenterRect;
            default:
                Rect rect = this.val$epicenterRect;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return this.val$epicenterRect;
        }
    }
}
