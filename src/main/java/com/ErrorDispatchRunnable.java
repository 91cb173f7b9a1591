/*
 * Runnable that passes a stored VideoFrameProcessingException to the Consumer held as the second
 * element of a Pair.
 */
package com;

import android.util.Pair;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;

public final class ErrorDispatchRunnable implements Runnable {
    public final int variant;
    public final Pair pair;
    public final VideoFrameProcessingException exception;

    public ErrorDispatchRunnable(Pair pair, VideoFrameProcessingException videoFrameProcessingException, int variant) {
        this.variant = variant;
        this.pair = pair;
        this.exception = videoFrameProcessingException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three branches do the same thing, so variant does not change the outcome;
        // pair.second must be a Consumer, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((Consumer) this.pair.second).accept(this.exception);
                return;
            case 1:
                ((Consumer) this.pair.second).accept(this.exception);
                return;
            default:
                ((Consumer) this.pair.second).accept(this.exception);
                return;
        }
    }
}
