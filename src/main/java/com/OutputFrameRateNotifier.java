/*
 * Runnable that passes a stored frame rate to onOutputFrameRateChanged on a downstream listener.
 * Mode 0 expects a FrameProcessorListener and notifies its owner's listener. Any other mode
 * expects an InputFrameProcessorListener and notifies its graph's listener. A listener of the
 * wrong type fails the cast.
 */
package com;

import androidx.media3.common.VideoFrameProcessor;

public final class OutputFrameRateNotifier implements Runnable {
    public final int mode;
    public final VideoFrameProcessor.Listener listener;
    public final float frameRate;

    public OutputFrameRateNotifier(VideoFrameProcessor.Listener listener, float f, int i) {
        this.mode = i;
        this.listener = listener;
        this.frameRate = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((FrameProcessorListener) this.listener).owner.listener.onOutputFrameRateChanged(this.frameRate);
                return;
            default:
                ((InputFrameProcessorListener) this.listener).graph.graphListener.onOutputFrameRateChanged(this.frameRate);
                return;
        }
    }
}
