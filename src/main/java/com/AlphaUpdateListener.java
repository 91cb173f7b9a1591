/*
 * Scales each animated fraction by 255 and applies the result as an alpha to the host's c and d
 * members, then calls invalidate on its s member.
 */
package com;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.recyclerview.widget.s host;

    public AlphaUpdateListener(androidx.recyclerview.widget.s host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float or the cast fails; 0.5 gives 127 because the product
        // is truncated.
        int value = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        androidx.recyclerview.widget.s host = this.host;
        host.c.setAlpha(value);
        host.d.setAlpha(value);
        host.s.invalidate();
    }
}
