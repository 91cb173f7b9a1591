/*
 * Runnable that acts on a captured media period, with kind choosing the action: 0 sets its L flag
 * to true, 1 calls its e method, and any other value passes the period to t's
 * onContinueLoadingRequested unless flag R is set.
 */
package com;

import com.google.common.base.Preconditions;

public final class MediaPeriodTask implements Runnable {
    public final int kind;
    public final androidx.media3.exoplayer.source.p period;

    public MediaPeriodTask(androidx.media3.exoplayer.source.p period, int kind) {
        this.kind = kind;
        this.period = period;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.media3.exoplayer.source.p period = this.period;
        switch (this.kind) {
            case 0:
                period.L = true;
                return;
            case 1:
                period.e();
                return;
            default:
                if (!period.R) {
                    // checkNotNull throws NullPointerException when t is null instead of skipping
                    // the call.
                    Preconditions.checkNotNull(period.t).onContinueLoadingRequested(period);
                    return;
                }
                return;
        }
    }
}
