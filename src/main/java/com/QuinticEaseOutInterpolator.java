package com;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final int mode;

    public QuinticEaseOutInterpolator(int mode) {
        this.mode = mode;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // Every mode value takes the same curve.
        switch (this.mode) {
            default:
                float shifted = input - 1.0f;
                // (input-1)^5+1 maps 0 to 0 and 1 to 1, rising fast at first. For example,
                // input=0.5 gives 0.96875.
                return shifted * shifted * shifted * shifted * shifted + 1.0f;
        }
    }
}
