/*
 * Progress bar that tracks pending delayed show and hide actions and can slide itself out to the
 * left. Both DelayedAction runnables are posted on this view, so attaching or detaching removes
 * them and clears both pending flags. This stops an action queued for an earlier window from
 * running later. wasHidden starts from the visibility the view had when it was inflated.
 */
package mcdonalds.core.util;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import com.SlideOutListener;
import com.DelayedAction;

/**
 * Progress bar that slides out to the left when it is hidden.
 */
public class LoadingProgressBar extends ProgressBar {

    public long startTime = -1;

    public boolean isShowPending = false;

    public final DelayedAction delayedShow = new DelayedAction(this, 0);

    public boolean isHidePending = false;

    public boolean wasHidden = false;

    public final DelayedAction delayedHide = new DelayedAction(this, 1);

    public LoadingProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        if (getVisibility() == ProgressBar.VISIBLE) {
            wasHidden = false;
        } else {
            wasHidden = true;
        }
        final LayerDrawable layerDrawable = (LayerDrawable) getIndeterminateDrawable();
        layerDrawable.findDrawableByLayerId(android.R.id.progress);
    }

    public final void slideOut() {
        // Returning early when the bar is already invisible stops a second call from restarting
        // the slide.
        if (getVisibility() == ProgressBar.INVISIBLE) {
            return;
        }
        // Visibility changes before the animation starts. The translation moves from x 0 to minus
        // the current width over 150 ms, so a 300 px bar ends 300 px to the left, fully past its
        // own left edge.
        setVisibility(ProgressBar.INVISIBLE);
        final Animation animation = new TranslateAnimation(0, -getWidth(), 0, 0);
        animation.setDuration(150);
        animation.setAnimationListener(new SlideOutListener(this, 1));
        startAnimation(animation);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(delayedShow);
        removeCallbacks(delayedHide);
        isHidePending = false;
        isShowPending = false;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(delayedShow);
        removeCallbacks(delayedHide);
        isHidePending = false;
        isShowPending = false;
    }
}
