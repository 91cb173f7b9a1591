/*
 * Relays a drawable's invalidate and schedule requests to another object, picked by kind. Kind 0
 * turns them into the wrapped AnimatedVectorDrawableCompat's own invalidateSelf, scheduleSelf and
 * unscheduleSelf. Kind 1 forwards only schedule and unschedule calls, and only to a
 * Drawable.Callback stored in the callback field.
 */
package com;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    /**
     * Set once by the constructor: 0 when wrapping an AnimatedVectorDrawableCompat, 1 from the
     * no-argument constructor.
     */
    public final int kind;
    /**
     * For kind 0 this holds the AnimatedVectorDrawableCompat and is cast to it on each call. The
     * no-argument constructor leaves it null, and the kind-1 paths skip forwarding while it is
     * null.
     */
    public Object callback;

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable who) {
        // Only kind 0 reacts here, so for kind 1 an invalidation request is dropped.
        switch (this.kind) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.callback).invalidateSelf();
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (this.kind) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.callback).scheduleSelf(what, when);
                return;
            default:
                // A null field casts to null without error, so the check below is what stops a
                // NullPointerException.
                Drawable.Callback callback = (Drawable.Callback) this.callback;
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                    return;
                }
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        switch (this.kind) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.callback).unscheduleSelf(what);
                return;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.callback;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                    return;
                }
                return;
        }
    }

    private final void ignoreDrawable(Drawable drawable) {
    }

    public DrawableCallbackAdapter(AnimatedVectorDrawableCompat animatedVectorDrawableCompat) {
        this.kind = 0;
        this.callback = animatedVectorDrawableCompat;
    }

    public DrawableCallbackAdapter() {
        this.kind = 1;
    }
}
