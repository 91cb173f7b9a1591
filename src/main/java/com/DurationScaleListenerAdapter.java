/*
 * Passes each ValueAnimator duration-scale change on to the AnimationHandler reached through
 * listener.this$0 by writing the new scale into its mDurationScale field; the adapter keeps no
 * state of its own.
 */
package com;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListenerAdapter implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListenerAdapter(AnimationHandler.DurationScaleChangeListener33 listener33) {
        this.listener = listener33;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float scale) {
        this.listener.this$0.mDurationScale = scale;
    }
}
