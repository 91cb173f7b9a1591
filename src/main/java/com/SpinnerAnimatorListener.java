/*
 * Advances a CircularProgressDrawable spinner on each animation cycle. Every repeat calls the
 * drawable's a method at full progress and snapshots the ring's current trim and rotation as the
 * starting values for the next cycle. It then moves to the next colour, wrapping around the colour
 * array. If the drawable's f flag is clear, the drawable's e counter is increased by one.
 * Otherwise f is cleared, the animator is restarted with a 1332 ms duration, and the ring's arrow
 * is turned off.
 */
package com;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;
    public final ProgressRing ring;

    public SpinnerAnimatorListener(CircularProgressDrawable circularProgressDrawable, ProgressRing progressRing) {
        this.drawable = circularProgressDrawable;
        this.ring = progressRing;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        CircularProgressDrawable circularProgressDrawable = this.drawable;
        ProgressRing progressRing = this.ring;
        circularProgressDrawable.a(1.0f, progressRing, true);
        // These snapshots must follow the call to a, so the next cycle starts from the values that
        // call leaves on the ring.
        progressRing.startingStartTrim = progressRing.startTrim;
        progressRing.startingEndTrim = progressRing.endTrim;
        progressRing.startingRotation = progressRing.rotation;
        // The modulo wraps the index: with 3 colours, index 2 becomes 0 and index 0 becomes 1.
        progressRing.setColorIndex((progressRing.colorIndex + 1) % progressRing.colors.length);
        if (!circularProgressDrawable.f) {
            circularProgressDrawable.e += 1.0f;
            return;
        }
        // Clearing f before restarting means the restart branch runs once per set of the flag, and
        // later repeats fall back to increasing e.
        circularProgressDrawable.f = false;
        // cancel followed by start restarts the animator from its beginning with the new 1332 ms
        // duration.
        animator.cancel();
        animator.setDuration(1332L);
        animator.start();
        if (progressRing.showArrow) {
            progressRing.showArrow = false;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Each start resets e to 0, so the count kept by the repeat branch begins fresh for every
        // run.
        this.drawable.e = 0.0f;
    }
}
