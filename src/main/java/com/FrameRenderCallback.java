/*
 * Runnable that, when run, passes its stored presentation time to
 * onOutputFrameAvailableForRendering on the j field of the captured effectOwner. The second
 * argument is false for mode 0 and true for any other mode.
 */
package com;

import androidx.media3.effect.l;

public final class FrameRenderCallback implements Runnable {
    public final int mode;
    public final l effectOwner;
    public final long presentationTimeUs;

    /**
     * The mode is the last constructor argument, after the owner and the time.
     */
    public FrameRenderCallback(l lVar, long j, int i) {
        this.mode = i;
        this.effectOwner = lVar;
        this.presentationTimeUs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.effectOwner.j.onOutputFrameAvailableForRendering(this.presentationTimeUs, false);
                return;
            default:
                this.effectOwner.j.onOutputFrameAvailableForRendering(this.presentationTimeUs, true);
                return;
        }
    }
}
